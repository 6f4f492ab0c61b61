/*
 * Binds HelpActivity's list, title and contact-row fields to views found under a source view, and
 * routes clicks on the two contact rows to its onClick(View), which tells them apart by id. unbind
 * clears those fields and listeners and throws if it is called a second time.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept here so unbind can remove listeners after the activity's fields are nulled.
   */
  private View mobileLvView;
  private View emailLvView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Looks up views in the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.content_rlv, "field 'contentRlv'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A missing id or a view that is not a LinearLayout throws at once instead of leaving a null
    // field.
    target.mobileLv = Utils.castView(view = Utils.findRequiredView(source, R.id.mobile_lv, "field 'mobileLv' and method 'onClick'"), R.id.mobile_lv, "field 'mobileLv'", LinearLayout.class);
    mobileLvView = view;
    // Debounced, so a rapid second tap is dropped while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emailLv = Utils.castView(view = Utils.findRequiredView(source, R.id.email_lv, "field 'emailLv' and method 'onClick'"), R.id.email_lv, "field 'emailLv'", LinearLayout.class);
    emailLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // target doubles as the "already unbound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRlv = null;
    target.titleName = null;
    target.mobileLv = null;
    target.emailLv = null;
    target.rootLv = null;

    mobileLvView.setOnClickListener(null);
    mobileLvView = null;
    emailLvView.setOnClickListener(null);
    emailLvView = null;
  }
}
