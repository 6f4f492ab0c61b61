/*
 * Binds RegisterFirstActivity's layout views to its fields and routes clicks on six views to its
 * single onClick method. The constructor looks up each required view, casts and assigns it, and
 * keeps each clickable View so unbind can detach its listener. unbind works once: it clears the
 * target, nulls the activity's view fields and removes every listener, and a second call throws.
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

public class RegisterFirstActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private RegisterFirstActivity target;

  /**
   * These Views are kept only to remove their listeners in unbind. All six route to onClick, which
   * tells them apart by view id.
   */
  private View backImgView;
  private View codeBtnView;
  private View submitBtnView;
  private View checkLvView;
  private View xieyiTvView;
  private View yszcTvView;

  public RegisterFirstActivity_ViewBinding(RegisterFirstActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterFirstActivity_ViewBinding(final RegisterFirstActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, then hands the
    // clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.passEt = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEt'", EditText.class);
    target.yqmEt = Utils.findRequiredViewAsType(source, R.id.yqm_et, "field 'yqmEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn_tv, "field 'codeBtnTv' and method 'onClick'");
    target.codeBtnTv = Utils.castView(view, R.id.code_btn_tv, "field 'codeBtnTv'", TextView.class);
    codeBtnView = view;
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
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
    // check_lv, xieyi_tv and yszc_tv are bound for clicks only; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.check_lv, "method 'onClick'");
    checkLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    xieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc_tv, "method 'onClick'");
    yszcTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFirstActivity target = this.target;
    // Reading the target and then nulling it makes a second unbind fail at once instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is what the countdown's null checks
    // guard against.
    target.backImg = null;
    target.mobileEt = null;
    target.passEt = null;
    target.yqmEt = null;
    target.codeEt = null;
    target.codeBtnTv = null;
    target.submitBtn = null;
    target.checkImg = null;

    // The listeners capture the target, so removing them drops the views' references to the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    checkLvView.setOnClickListener(null);
    checkLvView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;
    yszcTvView.setOnClickListener(null);
    yszcTvView = null;
  }
}
