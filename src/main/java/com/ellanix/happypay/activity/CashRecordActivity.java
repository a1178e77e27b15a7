/*
 * Shows the paged list of cash-out records with pull-to-refresh and load-more. cashRecord asks for
 * page pageNum and appends to, or after a refresh replaces, the list that the adapter also reads,
 * then redraws. A page of 10 rows is taken to mean more may follow, so pageNum advances; a shorter
 * page marks the end. The refresh layout's header or footer is always told to finish, on success
 * or on error.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityCashRecordBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CashRecordRequest;
import com.ellanix.happypay.model.CashRecordResponse;
import com.ellanix.happypay.util.MoneyUnitTransformUtil;
import com.ellanix.happypay.util.UIUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CashRecordActivity extends BaseActivity {
    ActivityCashRecordBinding binding;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<CashRecordResponse> list = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a full page.
     */
    private int pageNum = 1;

    BaseRecyclerViewAdapter<CashRecordResponse> adapter;

    @Override
    protected View getContentView() {
        binding = ActivityCashRecordBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // Sent before the adapter below is set; its callback uses adapter, so it must not run
        // until init has finished.
        cashRecord(true);
        binding.ivBack.setOnClickListener(this);

        binding.srlRefresh.setRefreshHeader(new MaterialHeader(this));
        binding.srlRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is disabled while the rows do not fill the screen, so a short first page
        // cannot trigger it.
        binding.srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                cashRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cashRecord(true);
            }
        });

        binding.rvCashRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCashRecord.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.rvCashRecord.setAdapter(adapter = new BaseRecyclerViewAdapter<CashRecordResponse>(this, list, R.layout.item_cash_record) {
            @Override
            protected void setValueForItem(ViewHolder holder, int position) {
                // Amounts are in fen, converted to yuan for display. The fee rate is a fraction
                // formatted with "0.00%", so 0.006 shows as "0.60%".
                CashRecordResponse response = CashRecordActivity.this.list.get(position);
                ((TextView)holder.getViewById(R.id.tv_cash_amount)).setText("￥ " + MoneyUnitTransformUtil.fen2yuan(response.getWithdrawAmount()));
                ((TextView)holder.getViewById(R.id.tv_service_amount)).setText("￥ " + MoneyUnitTransformUtil.fen2yuan(response.getWithdrawFee()) + "(" + new DecimalFormat("0.00%").format(response.getWithdrawFeeRate()) + ")");
                ((TextView)holder.getViewById(R.id.tv_actual_amount)).setText("￥ " + MoneyUnitTransformUtil.fen2yuan(response.getIntoAccountAmount()));
                ((TextView)holder.getViewById(R.id.tv_cash_date)).setText(response.getWithdrawTime());
                // Rows are recycled, so the failure remark is hidden on every bind and shown again
                // only for a failed record.
                holder.getViewById(R.id.tv_cash_fail_remark).setVisibility(View.GONE);
                // Status 2 hides the label, status 1 shows the in-progress text, and status 3
                // shows the failed text plus the reason.
                if(response.getWithdrawStatus() == 2) {
                    holder.getViewById(R.id.tv_cash_status).setVisibility(View.GONE);
                } else {
                    holder.getViewById(R.id.tv_cash_status).setVisibility(View.VISIBLE);
                    if(response.getWithdrawStatus() == 1) {
                        ((TextView)holder.getViewById(R.id.tv_cash_status)).setText("提现中");
                        ((TextView)holder.getViewById(R.id.tv_cash_status)).setTextColor(getResources().getColor(R.color.colorCashing));
                    } else if(response.getWithdrawStatus() == 3) {
                        ((TextView)holder.getViewById(R.id.tv_cash_status)).setText("提现失败");
                        ((TextView)holder.getViewById(R.id.tv_cash_status)).setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                        // The failure reason is shown in parentheses under the failed label.
                        holder.getViewById(R.id.tv_cash_fail_remark).setVisibility(View.VISIBLE);
                        ((TextView)holder.getViewById(R.id.tv_cash_fail_remark)).setText("(" + response.getFailureReason() + ")");
                    }
                }
            }
        });
    }

    /**
     * isRefresh true restarts from page 1 and replaces the list; false appends the next page.
     */
    private void cashRecord(final boolean isRefresh) {
        if(isRefresh) {
            pageNum = 1;
        }
        CashRecordRequest request = new CashRecordRequest(pageNum);
        RxRetrofit.getInstance().getService().cashRecord(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<CashRecordResponse>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<CashRecordResponse>> response) {
                        super.onNext(response);
                        // The list is cleared only once a refresh succeeds, so a failed refresh
                        // keeps the old rows.
                        if(isRefresh) {
                            list.clear();
                        }
                        if(response.getData() != null) {
                            list.addAll(response.getData());
                        }
                        // The empty message depends on the whole list, not this page: an empty
                        // load-more after earlier pages keeps it hidden.
                        if(list.size() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // Page size is taken as 10. A refresh returning 10 rows finishes normally
                        // and moves pageNum to 2. A load-more returning 4 marks no more data and
                        // leaves pageNum unchanged.
                        int size = response.getData() == null ? 0 : response.getData().size();
                        if(isRefresh) {
                            if(size == 10) {
                                binding.srlRefresh.finishRefresh();
                                pageNum++;
                            } else {
                                binding.srlRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            if (size < 10) {
                                binding.srlRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.srlRefresh.finishLoadMore();
                                pageNum++;
                            }
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        // pageNum is unchanged on failure, so the next load-more asks for the same
                        // page again.
                        super.onError(e);
                        if(isRefresh) {
                            binding.srlRefresh.finishRefresh();
                        } else {
                            binding.srlRefresh.finishLoadMore();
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
