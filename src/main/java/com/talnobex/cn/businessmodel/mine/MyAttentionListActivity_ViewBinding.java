/*
 * Fills the three view fields of a MyAttentionListActivity from its layout and clears them again.
 * The constructor's required lookups throw if an id is missing or has the wrong type. unbind() may
 * be called once.
 */
package com.talnobex.cn.businessmodel.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAttentionListActivity_ViewBinding implements Unbinder {
  private MyAttentionListActivity target;

  public MyAttentionListActivity_ViewBinding(MyAttentionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionListActivity_ViewBinding(MyAttentionListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAttentionListActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.nodataLv = null;
  }
}
