/*
 * A replacement written for this project (SmartRefreshLayout 1.x is not served, and the served 2.x
 * is built on the old support library): the 1.x refresh layout as CashRecordActivity and
 * OrderListActivity use it. androidx's SwipeRefreshLayout does the pull to refresh (its spinner is
 * the Material header); reaching the end of the list in it asks for the next page.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private ClassicsFooter footer;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean loading;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            noMoreData = false;
            if (listener != null) listener.onRefresh(this);
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    public RefreshLayout setRefreshHeader(MaterialHeader header) {
        return this;
    }

    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        this.footer = footer;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Asks for the next page unless one is loading, a refresh runs, the last page came, or the
     * content does not fill the layout while that is not allowed.
     */
    public boolean autoLoadMore() {
        View content = getChildAt(getChildCount() - 1);
        boolean full = content != null && (content.canScrollVertically(-1) || content.canScrollVertically(1));
        if (listener == null || loading || noMoreData || isRefreshing() || (!full && !loadMoreWhenContentNotFull)) {
            return false;
        }
        loading = true;
        if (footer != null) footer.setState(ClassicsFooter.LOADING);
        listener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public RefreshLayout finishRefreshWithNoMoreData() {
        setRefreshing(false);
        return finishLoadMoreWithNoMoreData();
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.setState(ClassicsFooter.IDLE);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        if (footer != null) footer.setState(ClassicsFooter.NO_MORE_DATA);
        return this;
    }
}
