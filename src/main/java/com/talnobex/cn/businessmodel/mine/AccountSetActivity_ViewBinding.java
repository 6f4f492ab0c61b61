/*
 * Wires the account settings screen's views into fields of AccountSetActivity and sends clicks on
 * seven views to its single onClick(View) handler, then undoes both in unbind. The constructor
 * looks up each id under the source view, stores matches on the target, and keeps its own
 * reference to every clickable view so unbind can detach those listeners. unbind may run only
 * once, because it clears target first and then throws on any later call.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class AccountSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private AccountSetActivity target;

  /**
   * Own copies of the clickable views: unbind nulls the activity's fields first, and two of these
   * views have no activity field at all.
   */
  private View aboutMeView;
  private View updatePassTvView;
  private View ysxlTvView;
  private View zhuxiaoTvView;
  private View quitLoginBtnView;
  private View clearDataLvView;
  private View versionRlView;

  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView throws if the view is not a
    // TextView; the text strings only name the member in those errors.
    target.aboutMe = Utils.castView(view = Utils.findRequiredView(source, R.id.about_me, "field 'aboutMe' and method 'onClick'"), R.id.about_me, "field 'aboutMe'", TextView.class);
    aboutMeView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a double tap reaches onClick once. The view is passed on so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.updatePassTv = Utils.castView(view = Utils.findRequiredView(source, R.id.update_pass_tv, "field 'updatePassTv' and method 'onClick'"), R.id.update_pass_tv, "field 'updatePassTv'", TextView.class);
    updatePassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field with no listener; taps in this area reach onClick through the
    // clear_data_lv container bound further down.
    target.clearDataTv = Utils.findRequiredViewAsType(source, R.id.clear_data_tv, "field 'clearDataTv'", TextView.class);
    target.ysxlTv = Utils.castView(view = Utils.findRequiredView(source, R.id.ysxl_tv, "field 'ysxlTv' and method 'onClick'"), R.id.ysxl_tv, "field 'ysxlTv'", TextView.class);
    ysxlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.zhuxiaoTv = Utils.castView(view = Utils.findRequiredView(source, R.id.zhuxiao_tv, "field 'zhuxiaoTv' and method 'onClick'"), R.id.zhuxiao_tv, "field 'zhuxiaoTv'", TextView.class);
    zhuxiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.quitLoginBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.quit_login_btn, "field 'quitLoginBtn' and method 'onClick'"), R.id.quit_login_btn, "field 'quitLoginBtn'", Button.class);
    quitLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    // Bound for clicks only; the activity has no field for this container.
    view = Utils.findRequiredView(source, R.id.clear_data_lv, "method 'onClick'");
    clearDataLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_rl, "method 'onClick'");
    versionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSetActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer points at views from the old layout.
    target.aboutMe = null;
    target.updatePassTv = null;
    target.clearDataTv = null;
    target.ysxlTv = null;
    target.versionTv = null;
    target.zhuxiaoTv = null;
    target.quitLoginBtn = null;
    target.rootLv = null;

    // Listeners are removed because each one captures the target activity.
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    updatePassTvView.setOnClickListener(null);
    updatePassTvView = null;
    ysxlTvView.setOnClickListener(null);
    ysxlTvView = null;
    zhuxiaoTvView.setOnClickListener(null);
    zhuxiaoTvView = null;
    quitLoginBtnView.setOnClickListener(null);
    quitLoginBtnView = null;
    clearDataLvView.setOnClickListener(null);
    clearDataLvView = null;
    versionRlView.setOnClickListener(null);
    versionRlView = null;
  }
}
