/*
 * A replacement written for this project (SmartRefreshLayout 1.x is not served): the 1.x listener for
 * pull to refresh and load more. com.scwang.smartrefresh.layout.SmartRefreshLayout adapts it to the
 * 2.x listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
