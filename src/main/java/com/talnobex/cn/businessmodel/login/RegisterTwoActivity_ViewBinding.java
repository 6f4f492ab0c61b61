/*
 * Binds the RegisterTwoActivity profile form. The constructor finds each row and its value text
 * view, the two text inputs, the submit button, the album list and the right_text view by id, and
 * writes them into the activity's fields. It then attaches click listeners to the fourteen rows
 * and the right_text view. Every listener forwards the clicked view to the same onClick(View), so
 * the activity tells targets apart by that view. unbind may run only once; afterwards the
 * activity's fields are null and no bound view keeps a listener.
 */
package com.talnobex.cn.businessmodel.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here marks the binding as already
   * released.
   */
  private RegisterTwoActivity target;

  /**
   * There is one field for each view that received a listener, fifteen in all, so unbind can reach
   * each view and remove a listener that captured the activity.
   */
  private View gxqmRlClickView;
  private View birthdayRlClickView;
  private View heightRlClickView;
  private View weightRlClickView;
  private View jiguanRlClickView;
  private View sflzRlClickView;
  private View sfyxhRlClickView;
  private View xbqxRlClickView;
  private View mylikeRlClickView;
  private View biaoqianRlClickView;
  private View zhiyeRlClickView;
  private View hhtjRlClickView;
  private View xueliRlClickView;
  private View ganqingRlClickView;
  private View rightTextClickView;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed here. Each lookup throws IllegalStateException with the
   * description string when the id is absent, and castView throws when the view is not of the
   * expected class, so no field is ever left null by a missing view.
   */
  @UiThread
  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    // Reused by every clickable block, and each block copies it into its own click field before
    // the next lookup overwrites it.
    View view;
    target.gxqmConTv = Utils.findRequiredViewAsType(source, R.id.gxqm_con_tv, "field 'gxqmConTv'", TextView.class);
    // Each row follows the same pattern: its value text view is bound first, then the row is found
    // untyped once, cast to RelativeLayout for the field, remembered for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.gxqm_rl, "field 'gxqmRl' and method 'onClick'");
    target.gxqmRl = Utils.castView(view, R.id.gxqm_rl, "field 'gxqmRl'", RelativeLayout.class);
    gxqmRlClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it with a post to the main thread, so a quick double tap, even across two
    // rows, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.birthdayConTv = Utils.findRequiredViewAsType(source, R.id.birthday_con_tv, "field 'birthdayConTv'", TextView.class);
    // findRequiredView is used here rather than findRequiredViewAsType because the same untyped
    // view feeds the cast field, the listener and the click field.
    view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthdayRl' and method 'onClick'");
    target.birthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
    birthdayRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the row itself; for example, tapping this row hands the birthday_rl view to
        // onClick.
        target.onClick(v);
      }
    });
    target.heightConTv = Utils.findRequiredViewAsType(source, R.id.height_con_tv, "field 'heightConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.height_rl, "field 'heightRl' and method 'onClick'");
    target.heightRl = Utils.castView(view, R.id.height_rl, "field 'heightRl'", RelativeLayout.class);
    heightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weightConTv = Utils.findRequiredViewAsType(source, R.id.weight_con_tv, "field 'weightConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_rl, "field 'weightRl' and method 'onClick'");
    target.weightRl = Utils.castView(view, R.id.weight_rl, "field 'weightRl'", RelativeLayout.class);
    weightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jiguanConTv = Utils.findRequiredViewAsType(source, R.id.jiguan_con_tv, "field 'jiguanConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiguan_rl, "field 'jiguanRl' and method 'onClick'");
    target.jiguanRl = Utils.castView(view, R.id.jiguan_rl, "field 'jiguanRl'", RelativeLayout.class);
    jiguanRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two inputs are bound as fields only and get no click listener, so they have no entry
    // in unbind's listener section.
    target.wxEt = Utils.findRequiredViewAsType(source, R.id.wx_et, "field 'wxEt'", EditText.class);
    target.qqEt = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qqEt'", EditText.class);
    // Rows after the inputs repeat the same pattern, so adding a row means a value-view lookup, a
    // row lookup, a new click field and a matching pair of lines in unbind.
    target.sflzConTv = Utils.findRequiredViewAsType(source, R.id.sflz_con_tv, "field 'sflzConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sflz_rl, "field 'sflzRl' and method 'onClick'");
    target.sflzRl = Utils.castView(view, R.id.sflz_rl, "field 'sflzRl'", RelativeLayout.class);
    sflzRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sfyxlTv = Utils.findRequiredViewAsType(source, R.id.sfyxl_tv, "field 'sfyxlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sfyxh_rl, "field 'sfyxhRl' and method 'onClick'");
    target.sfyxhRl = Utils.castView(view, R.id.sfyxh_rl, "field 'sfyxhRl'", RelativeLayout.class);
    sfyxhRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xbqxConTv = Utils.findRequiredViewAsType(source, R.id.xbqx_con_tv, "field 'xbqxConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xbqx_rl, "field 'xbqxRl' and method 'onClick'");
    target.xbqxRl = Utils.castView(view, R.id.xbqx_rl, "field 'xbqxRl'", RelativeLayout.class);
    xbqxRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mylikeConTv = Utils.findRequiredViewAsType(source, R.id.mylike_con_tv, "field 'mylikeConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mylike_rl, "field 'mylikeRl' and method 'onClick'");
    target.mylikeRl = Utils.castView(view, R.id.mylike_rl, "field 'mylikeRl'", RelativeLayout.class);
    mylikeRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.biaoqianConTv = Utils.findRequiredViewAsType(source, R.id.biaoqian_con_tv, "field 'biaoqianConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoqian_rl, "field 'biaoqianRl' and method 'onClick'");
    target.biaoqianRl = Utils.castView(view, R.id.biaoqian_rl, "field 'biaoqianRl'", RelativeLayout.class);
    biaoqianRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zhiyeConTv = Utils.findRequiredViewAsType(source, R.id.zhiye_con_tv, "field 'zhiyeConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhiye_rl, "field 'zhiyeRl' and method 'onClick'");
    target.zhiyeRl = Utils.castView(view, R.id.zhiye_rl, "field 'zhiyeRl'", RelativeLayout.class);
    zhiyeRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hhtjConTv = Utils.findRequiredViewAsType(source, R.id.hhtj_con_tv, "field 'hhtjConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hhtj_rl, "field 'hhtjRl' and method 'onClick'");
    target.hhtjRl = Utils.castView(view, R.id.hhtj_rl, "field 'hhtjRl'", RelativeLayout.class);
    hhtjRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xueliConTv = Utils.findRequiredViewAsType(source, R.id.xueli_con_tv, "field 'xueliConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xueli_rl, "field 'xueliRl' and method 'onClick'");
    target.xueliRl = Utils.castView(view, R.id.xueli_rl, "field 'xueliRl'", RelativeLayout.class);
    xueliRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ganqingConTv = Utils.findRequiredViewAsType(source, R.id.ganqing_con_tv, "field 'ganqingConTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ganqing_rl, "field 'ganqingRl' and method 'onClick'");
    target.ganqingRl = Utils.castView(view, R.id.ganqing_rl, "field 'ganqingRl'", RelativeLayout.class);
    ganqingRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is bound as a field but gets no listener here, unlike in the sign screen's
    // binding, so any click handling for it has to come from elsewhere.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    // The field albumRlv is looked up by the id ablum_rlv, and the description string names the
    // field, so a missing view reports 'albumRlv'.
    target.albumRlv = Utils.findRequiredViewAsType(source, R.id.ablum_rlv, "field 'albumRlv'", RecyclerView.class);
    // This is the only clickable view that is not a row, so it is cast to TextView rather than
    // RelativeLayout before being routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The local copy is taken and the field nulled before anything else, so a repeated call throws
   * at the check instead of dereferencing views that were already dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 33 fields set in the constructor are nulled, so the activity keeps no view references
    // after unbind. A field added to the constructor needs its own line here.
    target.gxqmConTv = null;
    target.gxqmRl = null;
    target.birthdayConTv = null;
    target.birthdayRl = null;
    target.heightConTv = null;
    target.heightRl = null;
    target.weightConTv = null;
    target.weightRl = null;
    target.jiguanConTv = null;
    target.jiguanRl = null;
    target.wxEt = null;
    target.qqEt = null;
    target.sflzConTv = null;
    target.sflzRl = null;
    target.sfyxlTv = null;
    target.sfyxhRl = null;
    target.xbqxConTv = null;
    target.xbqxRl = null;
    target.mylikeConTv = null;
    target.mylikeRl = null;
    target.biaoqianConTv = null;
    target.biaoqianRl = null;
    target.zhiyeConTv = null;
    target.zhiyeRl = null;
    target.hhtjConTv = null;
    target.hhtjRl = null;
    target.xueliConTv = null;
    target.xueliRl = null;
    target.ganqingConTv = null;
    target.ganqingRl = null;
    target.submitBtn = null;
    target.albumRlv = null;
    target.rightText = null;

    // Each listener is detached before its click field is dropped. The listener captured the
    // activity, so leaving it set would keep the activity reachable from the view.
    gxqmRlClickView.setOnClickListener(null);
    gxqmRlClickView = null;
    birthdayRlClickView.setOnClickListener(null);
    birthdayRlClickView = null;
    heightRlClickView.setOnClickListener(null);
    heightRlClickView = null;
    weightRlClickView.setOnClickListener(null);
    weightRlClickView = null;
    jiguanRlClickView.setOnClickListener(null);
    jiguanRlClickView = null;
    sflzRlClickView.setOnClickListener(null);
    sflzRlClickView = null;
    sfyxhRlClickView.setOnClickListener(null);
    sfyxhRlClickView = null;
    xbqxRlClickView.setOnClickListener(null);
    xbqxRlClickView = null;
    mylikeRlClickView.setOnClickListener(null);
    mylikeRlClickView = null;
    biaoqianRlClickView.setOnClickListener(null);
    biaoqianRlClickView = null;
    zhiyeRlClickView.setOnClickListener(null);
    zhiyeRlClickView = null;
    hhtjRlClickView.setOnClickListener(null);
    hhtjRlClickView = null;
    xueliRlClickView.setOnClickListener(null);
    xueliRlClickView = null;
    ganqingRlClickView.setOnClickListener(null);
    ganqingRlClickView = null;
    // The pairs follow the constructor's order, but none depends on another, so they can be
    // reordered freely.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
  }
}
