/*
 * Binds RegisterSetSignActivity's submit button and sign text field to its fields by id, and sends
 * button clicks to the activity's no-argument onClick. unbind clears both fields and drops the
 * listener.
 */
package com.talnobex.cn.businessmodel.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class RegisterSetSignActivity_ViewBinding implements Unbinder {
  private RegisterSetSignActivity target;

  /**
   * Kept only so unbind can find the button again and remove its listener, which holds the
   * activity through the captured target.
   */
  private View submitBtnClickView;

  @UiThread
  public RegisterSetSignActivity_ViewBinding(RegisterSetSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetSignActivity_ViewBinding(final RegisterSetSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because this activity's handler takes no argument.
        target.onClick();
      }
    });
    target.signEt = Utils.findRequiredViewAsType(source, R.id.sign_et, "field 'signEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetSignActivity target = this.target;
    // Reading the target into a local and then nulling the field makes a second unbind fail here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.signEt = null;

    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}
