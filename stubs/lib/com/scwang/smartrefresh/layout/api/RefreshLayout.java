// Stand-in for SmartRefreshLayout 1.1.x com.scwang.smartrefresh.layout.api.RefreshLayout, written from the app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends a refresh; more content may be loaded again. */
    RefreshLayout finishRefresh();

    /** Ends a load of more content; more may be loaded later. */
    RefreshLayout finishLoadMore();

    /** Ends a load of more content; nothing more is loaded until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
