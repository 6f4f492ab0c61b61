/*
 * Binds ChatHuhuanListActivity's list, refresh layout and empty-state container by id from a root
 * view into the activity's fields, and clears them on unbind. The one-argument constructor takes
 * the window's decor view as the root. Each lookup is required, so a missing id or a wrong view
 * type fails during binding.
 */
package com.talnobex.cn.businessmodel.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatHuhuanListActivity_ViewBinding implements Unbinder {
  private ChatHuhuanListActivity target;

  public ChatHuhuanListActivity_ViewBinding(ChatHuhuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatHuhuanListActivity_ViewBinding(ChatHuhuanListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatHuhuanListActivity target = this.target;
    // The target is set to null before the fields are cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.nodataLv = null;
  }
}
