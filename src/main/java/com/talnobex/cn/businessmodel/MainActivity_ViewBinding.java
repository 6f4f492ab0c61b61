/*
 * Connects MainActivity's fields and tab clicks to the views in its layout. The constructor finds
 * each view by id, stores it into the matching activity field and, for the five tab buttons,
 * attaches a debouncing listener that calls onViewClicked. It also keeps each clickable view so
 * that unbind can detach the listeners and clear both the activity fields and its own references.
 */
package com.talnobex.cn.businessmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tab01ClickView;
  private View tab02ClickView;
  private View tab03ClickView;
  private View tab04ClickView;
  private View tabCenterClickView;

  /**
   * With no source view given, the window's decor view is used as the root for every lookup.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error when the id is not in the layout. The text passed here
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tab01_lv, "field 'tab01Lv' and method 'onViewClicked'");
    target.tab01Lv = Utils.castView(view, R.id.tab01_lv, "field 'tab01Lv'", RadioButton.class);
    // Kept only so unbind can remove this view's listener later.
    tab01ClickView = view;
    // The debouncing listener drops taps that follow one another too quickly, so a double tap does
    // not run setSelect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab02_lv, "field 'tab02Lv' and method 'onViewClicked'");
    target.tab02Lv = Utils.castView(view, R.id.tab02_lv, "field 'tab02Lv'", RadioButton.class);
    tab02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab03_lv, "field 'tab03Lv' and method 'onViewClicked'");
    target.tab03Lv = Utils.castView(view, R.id.tab03_lv, "field 'tab03Lv'", RadioButton.class);
    tab03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab04_lv, "field 'tab04Lv' and method 'onViewClicked'");
    target.tab04Lv = Utils.castView(view, R.id.tab04_lv, "field 'tab04Lv'", RadioButton.class);
    tab04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabcenter_lv, "field 'tabCenterLv' and method 'onViewClicked'");
    target.tabCenterLv = Utils.castView(view, R.id.tabcenter_lv, "field 'tabCenterLv'", RadioButton.class);
    tabCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content frame has no click handler, so it is looked up and cast in a single step.
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab01Lv = null;
    target.tab02Lv = null;
    target.tab03Lv = null;
    target.tab04Lv = null;
    target.tabCenterLv = null;
    target.idContent = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tab01ClickView.setOnClickListener(null);
    tab01ClickView = null;
    tab02ClickView.setOnClickListener(null);
    tab02ClickView = null;
    tab03ClickView.setOnClickListener(null);
    tab03ClickView = null;
    tab04ClickView.setOnClickListener(null);
    tab04ClickView = null;
    tabCenterClickView.setOnClickListener(null);
    tabCenterClickView = null;
  }
}
