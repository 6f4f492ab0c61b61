/*
 * Connects the layout's views to ScreenActivity's fields and routes clicks on the five option rows
 * and the submit button to its onClick. The constructor looks up each view by id, failing if a
 * required view is absent or of the wrong type, and keeps every clickable view so unbind can
 * detach its listener. unbind clears every field the constructor set, removes the listeners and
 * can succeed only once per binding.
 */
package com.talnobex.cn.businessmodel.home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.MySeekBar;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ScreenActivity target;

  /**
   * These six views are held only so unbind can remove the listeners set on them.
   */
  private View sexRlClick;
  private View areaRlClick;
  private View sfyxhRlClick;
  private View xbqxRlClick;
  private View sflzRlClick;
  private View submitBtnClick;

  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole view tree of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    target.heightSeekbar = Utils.findRequiredViewAsType(source, R.id.height_seekbar, "field 'heightSeekbar'", MySeekBar.class);
    target.heightInfoTv = Utils.findRequiredViewAsType(source, R.id.height_info_tv, "field 'heightInfoTv'", TextView.class);
    target.weightInfoTv = Utils.findRequiredViewAsType(source, R.id.weight_info_tv, "field 'weightInfoTv'", TextView.class);
    target.weightSeekbar = Utils.findRequiredViewAsType(source, R.id.weight_seekbar, "field 'weightSeekbar'", MySeekBar.class);
    target.ageInfoTv = Utils.findRequiredViewAsType(source, R.id.age_info_tv, "field 'ageInfoTv'", TextView.class);
    target.ageSeekbar = Utils.findRequiredViewAsType(source, R.id.age_seekbar, "field 'ageSeekbar'", MySeekBar.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    // One lookup serves both the field and the click listener; the text names both for the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onClick'");
    target.sexRl = Utils.castView(view, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    sexRlClick = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs the reset it posts
    // after a tap, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound control forwards to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_rl, "field 'areaRl' and method 'onClick'");
    target.areaRl = Utils.castView(view, R.id.area_rl, "field 'areaRl'", RelativeLayout.class);
    areaRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sfyxlTv = Utils.findRequiredViewAsType(source, R.id.sfyxl_tv, "field 'sfyxlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sfyxh_rl, "field 'sfyxhRl' and method 'onClick'");
    target.sfyxhRl = Utils.castView(view, R.id.sfyxh_rl, "field 'sfyxhRl'", RelativeLayout.class);
    sfyxhRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xbqxConTv = Utils.findRequiredViewAsType(source, R.id.xbqx_con_tv, "field 'xbqxConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xbqx_rl, "field 'xbqxRl' and method 'onClick'");
    target.xbqxRl = Utils.castView(view, R.id.xbqx_rl, "field 'xbqxRl'", RelativeLayout.class);
    xbqxRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sflzConTv = Utils.findRequiredViewAsType(source, R.id.sflz_con_tv, "field 'sflzConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sflz_rl, "field 'sflzRl' and method 'onClick'");
    target.sflzRl = Utils.castView(view, R.id.sflz_rl, "field 'sflzRl'", RelativeLayout.class);
    sflzRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is found as a plain view first, then cast to Button, so a view of another
    // type fails here with the field named.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // A second unbind fails at once instead of working on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound; after this the activity must not read any
    // of them.
    target.heightSeekbar = null;
    target.heightInfoTv = null;
    target.weightInfoTv = null;
    target.weightSeekbar = null;
    target.ageInfoTv = null;
    target.ageSeekbar = null;
    target.sexTv = null;
    target.sexRl = null;
    target.areaTv = null;
    target.areaRl = null;
    target.sfyxlTv = null;
    target.sfyxhRl = null;
    target.xbqxConTv = null;
    target.xbqxRl = null;
    target.sflzConTv = null;
    target.sflzRl = null;
    target.submitBtn = null;

    // Listeners are removed so the detached views no longer hold the activity through their
    // callbacks.
    sexRlClick.setOnClickListener(null);
    sexRlClick = null;
    areaRlClick.setOnClickListener(null);
    areaRlClick = null;
    sfyxhRlClick.setOnClickListener(null);
    sfyxhRlClick = null;
    xbqxRlClick.setOnClickListener(null);
    xbqxRlClick = null;
    sflzRlClick.setOnClickListener(null);
    sflzRlClick = null;
    submitBtnClick.setOnClickListener(null);
    submitBtnClick = null;
  }
}
