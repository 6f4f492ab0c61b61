/*
 * Connects ForgetPassActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and sends clicks on the back image, code button and submit button to
 * the activity's onClick; unbind reverses all of this.
 */
package com.talnobex.cn.businessmodel.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Views that hold click listeners are kept so unbind can remove those listeners.
   */
  private View backImgClick;
  private View codeBtnClick;
  private View submitBtnClick;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClick = view;
    // The debouncing listener drops further clicks on any debounced view until a reset posted to
    // the main thread runs, so a quick double tap on submit produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.newPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'newPassEt'", EditText.class);
    target.newPass2Et = Utils.findRequiredViewAsType(source, R.id.new_pass2_et, "field 'newPass2Et'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn_tv, "field 'codeBtnTv' and method 'onClick'");
    target.codeBtnTv = Utils.castView(view, R.id.code_btn_tv, "field 'codeBtnTv'", TextView.class);
    codeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ForgetPassActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the timer's codeBtnTv null check in the activity relies on once
    // the views are unbound.
    target.backImg = null;
    target.mobileEt = null;
    target.newPassEt = null;
    target.newPass2Et = null;
    target.codeEt = null;
    target.codeBtnTv = null;
    target.submitBtn = null;

    backImgClick.setOnClickListener(null);
    backImgClick = null;
    codeBtnClick.setOnClickListener(null);
    codeBtnClick = null;
    submitBtnClick.setOnClickListener(null);
    submitBtnClick = null;
  }
}
