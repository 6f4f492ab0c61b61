// Stand-in for SmartRefreshLayout's RefreshLayout: the type the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to refresh and load-more listeners; they call nothing on it.
 */
public interface RefreshLayout {
}
