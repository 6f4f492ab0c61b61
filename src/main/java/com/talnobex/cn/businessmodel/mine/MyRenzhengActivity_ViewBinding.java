/*
 * Binds the name field, the ID field and the submit button of MyRenzhengActivity by id, and fails
 * fast if any is missing or has the wrong type. The button gets a debouncing listener that calls
 * the activity's onClick. unbind clears those fields and the listener and may be called only once.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class MyRenzhengActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyRenzhengActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View submitBtnView;

  public MyRenzhengActivity_ViewBinding(MyRenzhengActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRenzhengActivity_ViewBinding(final MyRenzhengActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick with no argument because the activity's handler takes no view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyRenzhengActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.idcardEt = null;
    target.submitBtn = null;

    // Removing the listener drops its captured reference to the activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
