/*
 * Binds every annotated view field of MyInfoActivity by id and fails fast if a view is missing or
 * has the wrong type. The five clickable views get debouncing listeners that all route into
 * target.onClick, which tells them apart by view id. Those five views are kept so unbind can
 * detach their listeners. unbind then clears all the activity's view fields and may be called only
 * once.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyInfoActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners.
   */
  private View editTvView;

  private View releaseTvView;

  private View wxLvView;

  private View qqLvView;

  private View backImgView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // cannot be cast to the given class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Looked up once and then cast, so the same view is stored in the field and given the
    // listener; the message names both the field and onClick for error reports.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    editTvView = view;
    // The debouncing listener suppresses repeat clicks that fire in quick succession, so a double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_tv, "field 'releaseTv' and method 'onClick'");
    target.releaseTv = Utils.castView(view, R.id.release_tv, "field 'releaseTv'", TextView.class);
    releaseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", ImageView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_lv, "field 'wxLv' and method 'onClick'");
    target.wxLv = Utils.castView(view, R.id.wx_lv, "field 'wxLv'", LinearLayout.class);
    wxLvView = view;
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
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.tbAtfToolbar = Utils.findRequiredViewAsType(source, R.id.tb_atf_toolbar, "field 'tbAtfToolbar'", Toolbar.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.photoRlv = Utils.findRequiredViewAsType(source, R.id.photo_rlv, "field 'photoRlv'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tablayout = null;
    target.viewPager = null;
    target.topImg = null;
    target.appBarLayout = null;
    target.editTv = null;
    target.releaseTv = null;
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
    target.photoRlv = null;
    target.collapsingToolbarLayout = null;

    // Listeners are removed because each one captures target and would otherwise keep the activity
    // reachable through its view.
    editTvView.setOnClickListener(null);
    editTvView = null;
    releaseTvView.setOnClickListener(null);
    releaseTvView = null;
    wxLvView.setOnClickListener(null);
    wxLvView = null;
    qqLvView.setOnClickListener(null);
    qqLvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
