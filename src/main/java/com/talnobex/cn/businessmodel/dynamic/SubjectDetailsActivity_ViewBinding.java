/*
 * Connects SubjectDetailsActivity to its layout. The constructor looks up each required view by id
 * under the given root and assigns it, cast to the declared type, to the matching activity field.
 * It also routes clicks on release_tv to the activity's onClick through a
 * DebouncingOnClickListener. unbind clears every field and the click listener, and it can run only
 * once, because target is set to null on the first call.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class SubjectDetailsActivity_ViewBinding implements Unbinder {
  private SubjectDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from release_tv.
   */
  private View view7f08019c;

  public SubjectDetailsActivity_ViewBinding(SubjectDetailsActivity target) {
    // Binds against the window's decor view, so the layout has to be set on the activity before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDetailsActivity_ViewBinding(final SubjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from the layout or the view has a
    // different type, so every field listed here must exist in activity_subject_details.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RelativeLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.tbAtfToolbar = Utils.findRequiredViewAsType(source, R.id.tb_atf_toolbar, "field 'tbAtfToolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.pic_img, "field 'picImg'", ImageView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    // release_tv is found as a plain View first so that the same instance can both be cast into
    // releaseTv and receive the click listener.
    view = Utils.findRequiredView(source, R.id.release_tv, "field 'releaseTv' and method 'onClick'");
    target.releaseTv = Utils.castView(view, R.id.release_tv, "field 'releaseTv'", ImageView.class);
    view7f08019c = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // opens ReleaseDynamicActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectDetailsActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBg = null;
    target.topImg = null;
    target.backImg = null;
    target.llTop = null;
    target.tbAtfToolbar = null;
    target.collapsingToolbarLayout = null;
    target.tablayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.picImg = null;
    target.iconImg = null;
    target.nameTv = null;
    target.infoTv = null;
    target.releaseTv = null;

    // Removing the listener stops a late click from reaching an activity whose fields are already
    // cleared.
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
  }
}
