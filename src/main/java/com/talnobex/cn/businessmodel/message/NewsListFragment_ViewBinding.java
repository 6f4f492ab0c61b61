/*
 * Uses ButterKnife to bind NewsListFragment's recyclerView, nodataLv and refreshLayout fields from
 * the fragment's inflated view, and nulls them all on unbind. There is only the two-argument
 * constructor, so the caller must supply the root view to search.
 */
package com.talnobex.cn.businessmodel.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataLv = null;
    target.refreshLayout = null;
  }
}
