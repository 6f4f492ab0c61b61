// Stand-in for SmartRefreshLayout's OnLoadmoreListener: told when loading the next page starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a pull up at the end of the content starts loading more.
 */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshLayout);
}
