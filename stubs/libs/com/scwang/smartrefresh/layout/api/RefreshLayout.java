/*
 * A replacement written for this project (SmartRefreshLayout 1.x is not served): the refresh
 * layout as its listener receives it. CashRecordActivity and OrderListActivity name it only as the
 * parameter of their OnRefreshLoadMoreListener.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
