// Stand-in for SmartRefreshLayout 1.x's RefreshState (the states of a pull, refresh or load-more).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish, PullUpToLoad, ReleaseToLoad, Loading
}
