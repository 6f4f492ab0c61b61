/*
 * Binds the fragment's annotated fields to views found in the given root view. For five views it
 * also sets debouncing click listeners that forward to the fragment's onClick. Those five views
 * are kept in fields so that unbind can detach their listeners. The constructor runs once per root
 * view, and unbind must be called at most once afterwards; a second call throws.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.talnobex.cn.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Unbinder made for DynamicFragment. The constructor sets the fragment's view fields, and unbind
 * clears them again.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null and uses that null to detect a repeated call.
   */
  private DynamicFragment target;

  /**
   * These five views are kept only so that unbind can remove the listeners set on them.
   */
  private View subject01LvView;

  private View subject02LvView;

  private View subject03LvView;

  private View subject04LvView;

  private View releaseImgView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing from source or
    // the view has another type, so a layout change shows up at bind time.
    target.banners = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banners'", LMBanners.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Clickable views are found as a plain View first, then cast for the field and kept so their
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.subject_01_lv, "field 'subject01Lv' and method 'onClick'");
    target.subject01Lv = Utils.castView(view, R.id.subject_01_lv, "field 'subject01Lv'", LinearLayout.class);
    subject01LvView = view;
    // The listener is a DebouncingOnClickListener from ButterKnife, and every one of them forwards
    // to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_02_lv, "field 'subject02Lv' and method 'onClick'");
    target.subject02Lv = Utils.castView(view, R.id.subject_02_lv, "field 'subject02Lv'", LinearLayout.class);
    subject02LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_03_lv, "field 'subject03Lv' and method 'onClick'");
    target.subject03Lv = Utils.castView(view, R.id.subject_03_lv, "field 'subject03Lv'", LinearLayout.class);
    subject03LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_04_lv, "field 'subject04Lv' and method 'onClick'");
    target.subject04Lv = Utils.castView(view, R.id.subject_04_lv, "field 'subject04Lv'", LinearLayout.class);
    subject04LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tribeImg01 = Utils.findRequiredViewAsType(source, R.id.tribe_img_01, "field 'tribeImg01'", RoundedImageView.class);
    target.tribeTv01 = Utils.findRequiredViewAsType(source, R.id.tribe_tv_01, "field 'tribeTv01'", TextView.class);
    target.tribeNumTv01 = Utils.findRequiredViewAsType(source, R.id.tribe_num_tv_01, "field 'tribeNumTv01'", TextView.class);
    target.tribeImg02 = Utils.findRequiredViewAsType(source, R.id.tribe_img_02, "field 'tribeImg02'", RoundedImageView.class);
    target.tribeTv02 = Utils.findRequiredViewAsType(source, R.id.tribe_tv_02, "field 'tribeTv02'", TextView.class);
    target.tribeNumTv02 = Utils.findRequiredViewAsType(source, R.id.tribe_num_tv_02, "field 'tribeNumTv02'", TextView.class);
    target.tribeImg03 = Utils.findRequiredViewAsType(source, R.id.tribe_img_03, "field 'tribeImg03'", RoundedImageView.class);
    target.tribeNameTv03 = Utils.findRequiredViewAsType(source, R.id.tribe_name_tv_03, "field 'tribeNameTv03'", TextView.class);
    target.tribeNumTv03 = Utils.findRequiredViewAsType(source, R.id.tribe_num_tv_03, "field 'tribeNumTv03'", TextView.class);
    target.tribeImg04 = Utils.findRequiredViewAsType(source, R.id.tribe_img_04, "field 'tribeImg04'", RoundedImageView.class);
    target.tribeNameTv04 = Utils.findRequiredViewAsType(source, R.id.tribe_name_tv_04, "field 'tribeNameTv04'", TextView.class);
    target.tribeNumTv04 = Utils.findRequiredViewAsType(source, R.id.tribe_num_tv_04, "field 'tribeNumTv04'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_img, "field 'releaseImg' and method 'onClick'");
    target.releaseImg = Utils.castView(view, R.id.release_img, "field 'releaseImg'", ImageView.class);
    releaseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work, and the local copy is used for the rest of the method.
    this.target = null;

    // Nulling the fields lets the fragment's null checks, such as the banner checks in onPause,
    // skip views that have gone.
    target.banners = null;
    target.recyclerview = null;
    target.refresh = null;
    target.subject01Lv = null;
    target.subject02Lv = null;
    target.subject03Lv = null;
    target.subject04Lv = null;
    target.tribeImg01 = null;
    target.tribeTv01 = null;
    target.tribeNumTv01 = null;
    target.tribeImg02 = null;
    target.tribeTv02 = null;
    target.tribeNumTv02 = null;
    target.tribeImg03 = null;
    target.tribeNameTv03 = null;
    target.tribeNumTv03 = null;
    target.tribeImg04 = null;
    target.tribeNameTv04 = null;
    target.tribeNumTv04 = null;
    target.releaseImg = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // fragment reachable after unbind.
    subject01LvView.setOnClickListener(null);
    subject01LvView = null;
    subject02LvView.setOnClickListener(null);
    subject02LvView = null;
    subject03LvView.setOnClickListener(null);
    subject03LvView = null;
    subject04LvView.setOnClickListener(null);
    subject04LvView = null;
    releaseImgView.setOnClickListener(null);
    releaseImgView = null;
  }
}
