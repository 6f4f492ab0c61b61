/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, stores eight of
 * them in the activity's fields, and attaches a debouncing click listener to eight views that
 * forwards to the activity's single onClick, which dispatches on the view id. unbind nulls those
 * fields, removes every listener and can run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each click view is remembered only so unbind can detach its listener. xieyiClick, yszcClick
   * and checkClick belong to views the activity has no field for.
   */
  private View registerClick;
  private View forgetClick;
  private View loginClick;
  private View qqClick;
  private View wxClick;
  private View checkClick;
  private View xieyiClick;
  private View yszcClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, throwing with this description if the
    // id is missing or the view has another type.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.passEt = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEt'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // object receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerClick = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread runs, so a quick double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onClick'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    forgetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_tv, "field 'qqLoginTv' and method 'onClick'");
    target.qqLoginTv = Utils.castView(view, R.id.qq_login_tv, "field 'qqLoginTv'", ImageView.class);
    qqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_tv, "field 'wxLoginTv' and method 'onClick'");
    target.wxLoginTv = Utils.castView(view, R.id.wx_login_tv, "field 'wxLoginTv'", ImageView.class);
    wxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkImg gets no listener; ticking the agreement is handled by clicks on check_lv below, and
    // the image only shows the result.
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
    // Bound only for clicks, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    xieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc_tv, "method 'onClick'");
    yszcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_lv, "method 'onClick'");
    checkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.passEt = null;
    target.registerTv = null;
    target.forgetTv = null;
    target.loginBtn = null;
    target.qqLoginTv = null;
    target.wxLoginTv = null;
    target.checkImg = null;

    // Removing the listeners stops late clicks from reaching an activity whose view fields are
    // already null.
    registerClick.setOnClickListener(null);
    registerClick = null;
    forgetClick.setOnClickListener(null);
    forgetClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;
    qqClick.setOnClickListener(null);
    qqClick = null;
    wxClick.setOnClickListener(null);
    wxClick = null;
    xieyiClick.setOnClickListener(null);
    xieyiClick = null;
    yszcClick.setOnClickListener(null);
    yszcClick = null;
    checkClick.setOnClickListener(null);
    checkClick = null;
  }
}
