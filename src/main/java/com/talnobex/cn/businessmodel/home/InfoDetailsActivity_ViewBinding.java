/*
 * Connects InfoDetailsActivity's annotated fields and click handlers to views found under a root
 * view, and undoes that wiring in unbind. The constructor looks up each view by id and casts it to
 * the field's type; a missing or mistyped view raises an exception that names the field. Five
 * views also get debouncing click listeners that forward to the activity's onClick overloads, and
 * those views are kept in private fields so unbind can detach the listeners. unbind works only
 * once: it clears the target, nulls every bound field and removes each listener.
 */
package com.talnobex.cn.businessmodel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class InfoDetailsActivity_ViewBinding implements Unbinder {
  private InfoDetailsActivity target;

  private View wxLvView;

  private View qqLvView;

  private View rightIconView;

  private View attentionLvView;

  private View chatLvView;

  public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set for the ids to resolve.
    this(target, target.getWindow().getDecorView());
  }

  public InfoDetailsActivity_ViewBinding(final InfoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", ImageView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    // The wx and qq rows are both stored in a field and given a click listener. The description
    // string names both, so a lookup failure reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.wx_lv, "field 'wxLv' and method 'onClick'");
    target.wxLv = Utils.castView(view, R.id.wx_lv, "field 'wxLv'", LinearLayout.class);
    wxLvView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_lv, "field 'qqLv' and method 'onClick'");
    target.qqLv = Utils.castView(view, R.id.qq_lv, "field 'qqLv'", LinearLayout.class);
    qqLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.tbAtfToolbar = Utils.findRequiredViewAsType(source, R.id.tb_atf_toolbar, "field 'tbAtfToolbar'", Toolbar.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.photoRlv = Utils.findRequiredViewAsType(source, R.id.photo_rlv, "field 'photoRlv'", RecyclerView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", CoordinatorLayout.class);
    // right_icon has no field and only a listener. It routes to the no-argument onClick overload,
    // which opens the report sheet, not to onClick(View).
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_lv, "method 'onClick'");
    attentionLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chat_lv and attention_lv are wired only for clicks. Their View references are kept solely so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.chat_lv, "method 'onClick'");
    chatLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoDetailsActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.topImg = null;
    target.appBarLayout = null;
    target.photoImg = null;
    target.topBg = null;
    target.nameTv = null;
    target.ageTv = null;
    target.heightTv = null;
    target.weightTv = null;
    target.wxLv = null;
    target.qqLv = null;
    target.backImg = null;
    target.llTop = null;
    target.tbAtfToolbar = null;
    target.infoTv = null;
    target.attentionTv = null;
    target.collapsingToolbarLayout = null;
    target.photoRlv = null;
    target.rootLv = null;

    // The listeners are removed through the locally kept View references, which stay valid after
    // the activity's fields above have been nulled.
    wxLvView.setOnClickListener(null);
    wxLvView = null;
    qqLvView.setOnClickListener(null);
    qqLvView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    attentionLvView.setOnClickListener(null);
    attentionLvView = null;
    chatLvView.setOnClickListener(null);
    chatLvView = null;
  }
}
