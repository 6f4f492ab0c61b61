/*
 * Finds the fragment's list, refresh layout and banner by id and stores them in its fields, then
 * clears them on unbind.
 */
package com.talnobex.cn.businessmodel.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.talnobex.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuiJianFragment_ViewBinding implements Unbinder {
  private TuiJianFragment target;

  public TuiJianFragment_ViewBinding(TuiJianFragment target, View source) {
    this.target = target;

    // Fails at bind time when the id is absent or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", LMBanners.class);
  }

  @Override
  public void unbind() {
    TuiJianFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, the fragment's null checks on refreshLayout skip spinner calls.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.homeBanner = null;
  }
}
