/*
 * Shows the merchant's orders in a paged list inside a SmartRefreshLayout. Pull-to-refresh reloads
 * from page 1 and load-more fetches the next page, and both go through orderList. The list field
 * is shared by the adapter and the request callback, which clears it on refresh, appends each page
 * and notifies the adapter; pageNum holds the next page to fetch. init must set up the refresh
 * layout and the adapter before its first orderList(true) call, because the callback uses both.
 * Tapping a row opens OrderDetailActivity with that row's out-trade number.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.OrderRequest;
import com.ellanix.happypay.model.OrderResponse;
import com.ellanix.happypay.util.MoneyUnitTransformUtil;
import com.ellanix.happypay.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's orders, newest first, 10 a page with pull-to-refresh and load-more. A row opens
 * OrderDetailActivity with its ORDER_NO.
 */
public class OrderListActivity extends BaseActivity {

    private SmartRefreshLayout srlRefresh;
    private TextView tvEmpty;
    /**
     * Backing list handed to the adapter. It is changed in place and never reassigned, so the
     * adapter always reads the same instance.
     */
    private List<OrderResponse.Order> list = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 on refresh and moves on only after a page comes back
     * with exactly 10 rows.
     */
    private int pageNum = 1;

    BaseRecyclerViewAdapter<OrderResponse.Order> adapter;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_order_list, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        srlRefresh = findViewById(R.id.srl_refresh);
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(this);

        srlRefresh.setRefreshHeader(new MaterialHeader(this));
        srlRefresh.setRefreshFooter(new ClassicsFooter(this));
        // With this off, load-more is not offered while the rows do not fill the screen, so a
        // short first page does not trigger a second request.
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                orderList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderList(true);
            }
        });

        RecyclerView rvOrder = findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvOrder.setAdapter(adapter = new BaseRecyclerViewAdapter<OrderResponse.Order>(this, list, R.layout.item_order_list) {
            @Override
            protected void setValueForItem(ViewHolder holder, int position) {
                // The amount string is parsed as an integer in fen and passed to fen2yuan. A
                // non-numeric amount throws NumberFormatException while the row is bound.
                OrderResponse.Order order = list.get(position);
                ((TextView) holder.getViewById(R.id.tv_amount)).setText("￥ " + MoneyUnitTransformUtil.fen2yuan(Integer.parseInt(order.getAmount())));
                ((TextView) holder.getViewById(R.id.tv_status)).setText(order.getTradeResult());
                ((TextView) holder.getViewById(R.id.tv_date)).setText(order.getCreateDate());
            }
        });
        adapter.setOnItemClickListener((holder, position) -> startActivity(new Intent(this, OrderDetailActivity.class)
                .putExtra("ORDER_NO", list.get(position).getOutTradeNo())));
        orderList(true);
    }

    /**
     * Refresh starts again at page 1; pageNum moves on only after a full page of 10.
     */
    private void orderList(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        RxRetrofit.getInstance().getService().orderList(new OrderRequest(pageNum))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<OrderResponse>>(this) {
                    @Override
                    public void onNext(BaseResponse<OrderResponse> response) {
                        super.onNext(response);
                        if (isRefresh) {
                            list.clear();
                        }
                        // A null data object or a null page list counts as an empty page. The list
                        // stays as it is, or empty after a refresh, and size below becomes 0.
                        List<OrderResponse.Order> page = response.getData() == null ? null : response.getData().getList();
                        if (page != null) {
                            list.addAll(page);
                        }
                        // The empty view depends on the whole accumulated list, not on the last
                        // page, so an empty load-more page keeps the rows and leaves the empty
                        // view hidden.
                        tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                        int size = page == null ? 0 : page.size();
                        // Example: a refresh that returns 10 rows finishes normally and moves
                        // pageNum from 1 to 2; a load-more that then returns 7 rows marks no more
                        // data and leaves pageNum at 2. A refresh with fewer than 10 rows marks no
                        // more data at once.
                        if (isRefresh) {
                            if (size == 10) {
                                srlRefresh.finishRefresh();
                                pageNum++;
                            } else {
                                srlRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            if (size < 10) {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                srlRefresh.finishLoadMore();
                                pageNum++;
                            }
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // An error only stops the spinner. pageNum does not change, so the next
                        // load-more asks for the same page again.
                        if (isRefresh) {
                            srlRefresh.finishRefresh();
                        } else {
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
