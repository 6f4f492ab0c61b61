/*
 * Connects the membership activity's view fields to the inflated layout and sends taps on the
 * three tier rows, the two payment rows and the submit button to the activity's onClick. The
 * constructor looks up each id under the given root view and keeps every clickable view in a
 * numbered field. unbind later clears both the activity's fields and those listeners. Binding must
 * happen before the activity touches any of these fields, and unbind may run only once.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class JiaruhuiyuanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null here as a sign that unbind has
   * already run.
   */
  private JiaruhuiyuanActivity target;

  /**
   * Each numbered field keeps one clickable view, so unbind can still detach its listener after
   * the activity's own field has been set to null.
   */
  private View view2131231220;

  private View view2131231056;

  private View view2131231120;

  private View view2131230827;

  private View view2131231361;

  private View view2131231350;

  public JiaruhuiyuanActivity_ViewBinding(JiaruhuiyuanActivity target) {
    // With no root given, the ids are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JiaruhuiyuanActivity_ViewBinding(final JiaruhuiyuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up as soon as binding runs rather than at
    // first use.
    target.monthNameTv = Utils.findRequiredViewAsType(source, R.id.month_name_tv, "field 'monthNameTv'", TextView.class);
    target.monthCheckImg = Utils.findRequiredViewAsType(source, R.id.month_check_img, "field 'monthCheckImg'", ImageView.class);
    target.monthPriceTv = Utils.findRequiredViewAsType(source, R.id.month_price_tv, "field 'monthPriceTv'", TextView.class);
    target.monthOldPriceTv = Utils.findRequiredViewAsType(source, R.id.month_old_price_tv, "field 'monthOldPriceTv'", TextView.class);
    // Clickable views are found and cast in separate steps, so the same View can be stored for its
    // listener and assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.month_lv, "field 'monthLv' and method 'onClick'");
    target.monthLv = Utils.castView(view, R.id.month_lv, "field 'monthLv'", LinearLayout.class);
    view2131231056 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, then
    // passes the view on to onClick, which tells the controls apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.quarterNameTv = Utils.findRequiredViewAsType(source, R.id.quarter_name_tv, "field 'quarterNameTv'", TextView.class);
    target.quarterCheckImg = Utils.findRequiredViewAsType(source, R.id.quarter_check_img, "field 'quarterCheckImg'", ImageView.class);
    target.quarterPriceTv = Utils.findRequiredViewAsType(source, R.id.quarter_price_tv, "field 'quarterPriceTv'", TextView.class);
    target.quarterOldPriceTv = Utils.findRequiredViewAsType(source, R.id.quarter_old_price_tv, "field 'quarterOldPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quarter_lv, "field 'quarterLv' and method 'onClick'");
    target.quarterLv = Utils.castView(view, R.id.quarter_lv, "field 'quarterLv'", LinearLayout.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yearNameTv = Utils.findRequiredViewAsType(source, R.id.year_name_tv, "field 'yearNameTv'", TextView.class);
    target.yearCheckImg = Utils.findRequiredViewAsType(source, R.id.year_check_img, "field 'yearCheckImg'", ImageView.class);
    target.yearPriceTv = Utils.findRequiredViewAsType(source, R.id.year_price_tv, "field 'yearPriceTv'", TextView.class);
    target.yearOldPriceTv = Utils.findRequiredViewAsType(source, R.id.year_old_price_tv, "field 'yearOldPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.year_lv, "field 'yearLv' and method 'onClick'");
    target.yearLv = Utils.castView(view, R.id.year_lv, "field 'yearLv'", LinearLayout.class);
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alipayImg = Utils.findRequiredViewAsType(source, R.id.alipay_img, "field 'alipayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'alipayRl' and method 'onClick'");
    target.alipayRl = Utils.castView(view, R.id.alipay_rl, "field 'alipayRl'", RelativeLayout.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_rl, "field 'wxRl' and method 'onClick'");
    target.wxRl = Utils.castView(view, R.id.wx_rl, "field 'wxRl'", RelativeLayout.class);
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button follows the same pattern; its taps go through the same onClick as the tier
    // and payment rows.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiaruhuiyuanActivity target = this.target;
    // A second call throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the check above trips on any later call.
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // referenced.
    target.monthNameTv = null;
    target.monthCheckImg = null;
    target.monthPriceTv = null;
    target.monthOldPriceTv = null;
    target.monthLv = null;
    target.quarterNameTv = null;
    target.quarterCheckImg = null;
    target.quarterPriceTv = null;
    target.quarterOldPriceTv = null;
    target.quarterLv = null;
    target.yearNameTv = null;
    target.yearCheckImg = null;
    target.yearPriceTv = null;
    target.yearOldPriceTv = null;
    target.yearLv = null;
    target.alipayImg = null;
    target.alipayRl = null;
    target.wxImg = null;
    target.wxRl = null;
    target.submitBtn = null;

    // Removing each listener ends the anonymous listeners' hold on the activity through its target
    // reference.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
  }
}
