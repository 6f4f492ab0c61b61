/*
 * ButterKnife binding that fills the fragment's three view fields from the inflated view and
 * clears them again on unbind.
 */
package com.talnobex.cn.businessmodel.mine.my_info;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoActionFragment_ViewBinding implements Unbinder {
  private InfoActionFragment target;

  public InfoActionFragment_ViewBinding(InfoActionFragment target, View source) {
    this.target = target;

    target.listRlv = Utils.findRequiredViewAsType(source, R.id.list_rlv, "field 'listRlv'", RecyclerView.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InfoActionFragment target = this.target;
    // The target is dropped first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRlv = null;
    target.nodataLv = null;
    target.refreshLayout = null;
  }
}
