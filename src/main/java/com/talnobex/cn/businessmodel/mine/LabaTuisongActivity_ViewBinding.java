/*
 * Connects the payment screen's views and click handling to a LabaTuisongActivity and detaches
 * them again. The two-argument constructor looks up each view by id under a root view and stores
 * it in the activity's fields. Seven clickable containers get listeners that all forward to the
 * activity's single onClick method, and those containers are also kept in this object's own
 * fields. unbind() clears the activity's fields, removes those listeners and can run only once per
 * binding.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.CircleImageView;

public class LabaTuisongActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats the null as proof the bindings were already
   * cleared.
   */
  private LabaTuisongActivity target;

  /**
   * Kept here as well as in the activity because unbind() nulls the activity's fields first but
   * still needs the view to remove its listener.
   */
  private View areaRlView;

  private View monthLvView;

  private View quarterLvView;

  private View yearLvView;

  private View alipayRlView;

  private View wxRlView;

  private View submitBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups below fail.
   */
  public LabaTuisongActivity_ViewBinding(LabaTuisongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener captures it and calls onClick on
   * it later.
   */
  public LabaTuisongActivity_ViewBinding(final LabaTuisongActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if no view with this id exists under the source, or if it is not of
    // the given class; the quoted text names the field in that error.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.tuijianRlv = Utils.findRequiredViewAsType(source, R.id.tuijian_rlv, "field 'tuijianRlv'", RecyclerView.class);
    target.signEt = Utils.findRequiredViewAsType(source, R.id.sign_et, "field 'signEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    // Clickable views follow one pattern: find, cast into the activity's field, remember locally
    // for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.area_rl, "field 'areaRl' and method 'onClick'");
    target.areaRl = Utils.castView(view, R.id.area_rl, "field 'areaRl'", RelativeLayout.class);
    areaRlView = view;
    // Debouncing keeps a fast double tap from running onClick twice, and onClick tells the seven
    // views apart through the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Month, quarter and year options each bind a name, check mark, price and old price, then make
    // their enclosing layout clickable.
    target.monthNameTv = Utils.findRequiredViewAsType(source, R.id.month_name_tv, "field 'monthNameTv'", TextView.class);
    target.monthCheckImg = Utils.findRequiredViewAsType(source, R.id.month_check_img, "field 'monthCheckImg'", ImageView.class);
    target.monthPriceTv = Utils.findRequiredViewAsType(source, R.id.month_price_tv, "field 'monthPriceTv'", TextView.class);
    target.monthOldPriceTv = Utils.findRequiredViewAsType(source, R.id.month_old_price_tv, "field 'monthOldPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_lv, "field 'monthLv' and method 'onClick'");
    target.monthLv = Utils.castView(view, R.id.month_lv, "field 'monthLv'", LinearLayout.class);
    monthLvView = view;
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
    quarterLvView = view;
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
    yearLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two payment choices each have an icon plus a clickable row.
    target.alipayImg = Utils.findRequiredViewAsType(source, R.id.alipay_img, "field 'alipayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'alipayRl' and method 'onClick'");
    target.alipayRl = Utils.castView(view, R.id.alipay_rl, "field 'alipayRl'", RelativeLayout.class);
    alipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_rl, "field 'wxRl' and method 'onClick'");
    target.wxRl = Utils.castView(view, R.id.wx_rl, "field 'wxRl'", RelativeLayout.class);
    wxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button routes to the same onClick as the option rows.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text views only display values and get no listener.
    target.oneTimeTv = Utils.findRequiredViewAsType(source, R.id.one_time_tv, "field 'oneTimeTv'", TextView.class);
    target.twoTimeTv = Utils.findRequiredViewAsType(source, R.id.two_time_tv, "field 'twoTimeTv'", TextView.class);
    target.threeTimeTv = Utils.findRequiredViewAsType(source, R.id.three_time_tv, "field 'threeTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local and then nulling it means a second unbind() call reaches the
    // check and throws.
    LabaTuisongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets those views be released along with the window.
    target.photoImg = null;
    target.nameTv = null;
    target.infoTv = null;
    target.contentTv = null;
    target.tuijianRlv = null;
    target.signEt = null;
    target.areaTv = null;
    target.areaRl = null;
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
    target.oneTimeTv = null;
    target.twoTimeTv = null;
    target.threeTimeTv = null;

    // Removing each listener drops the anonymous classes that hold the activity.
    areaRlView.setOnClickListener(null);
    areaRlView = null;
    monthLvView.setOnClickListener(null);
    monthLvView = null;
    quarterLvView.setOnClickListener(null);
    quarterLvView = null;
    yearLvView.setOnClickListener(null);
    yearLvView = null;
    alipayRlView.setOnClickListener(null);
    alipayRlView = null;
    wxRlView.setOnClickListener(null);
    wxRlView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
