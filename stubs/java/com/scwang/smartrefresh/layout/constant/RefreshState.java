/** Stand-in for SmartRefreshLayout 1.1.x (not served): states of the pull-down header. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
