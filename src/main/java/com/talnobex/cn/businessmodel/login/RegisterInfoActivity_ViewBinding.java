/*
 * Binds RegisterInfoActivity's eight view fields and routes clicks on the photo area, both sex
 * options and the submit button to its onClick method. The constructor finds and assigns each
 * required view, and keeps the four clickable ones so unbind can detach their listeners. unbind
 * works once, nulling the target, every bound field and every listener; a second call throws
 * IllegalStateException.
 */
package com.talnobex.cn.businessmodel.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.CircleImageView;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private RegisterInfoActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View photoRlView;
  private View manLvView;
  private View womanLvView;
  private View submitBtnView;

  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    // Searches for views starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming this field and method when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.photo_rl, "field 'photoRl' and method 'onClick'");
    target.photoRl = Utils.castView(view, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    photoRlView = view;
    // Each listener passes the clicked view to onClick, which switches on its id. The debouncing
    // base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.member_name_et, "field 'nameEt'", EditText.class);
    target.manImg = Utils.findRequiredViewAsType(source, R.id.man_img, "field 'manImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.man_lv, "field 'manLv' and method 'onClick'");
    target.manLv = Utils.castView(view, R.id.man_lv, "field 'manLv'", LinearLayout.class);
    manLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.womanImg = Utils.findRequiredViewAsType(source, R.id.woman_img, "field 'womanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.woman_lv, "field 'womanLv' and method 'onClick'");
    target.womanLv = Utils.castView(view, R.id.woman_lv, "field 'womanLv'", LinearLayout.class);
    womanLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the activity with null view fields once unbinding is done.
    target.photoRl = null;
    target.photoImg = null;
    target.nameEt = null;
    target.manImg = null;
    target.manLv = null;
    target.womanImg = null;
    target.womanLv = null;
    target.submitBtn = null;

    // Removing the listeners drops the views' references to the activity.
    photoRlView.setOnClickListener(null);
    photoRlView = null;
    manLvView.setOnClickListener(null);
    manLvView = null;
    womanLvView.setOnClickListener(null);
    womanLvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
