/*
 * Shows the merchant's users in a list that can be refreshed by pulling. init sets up the adapter
 * over a shared list and calls employeeList; each load replaces the list's contents and tells the
 * adapter. Rows are display-only, with no actions on them.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ItemEmployeeListBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.EmployeeListRequest;
import com.ellanix.happypay.model.EmployeeResponse;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's users, the boss among them: name, account, role (text and icon) and store.
 */
public class EmployeeManageActivity extends BaseActivity {
    /**
     * The adapter holds this same instance, so each load refills it in place rather than replacing
     * it.
     */
    private final List<EmployeeResponse> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<EmployeeResponse> adapter;
    private SwipeRefreshLayout srlRefresh;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_employee_manage, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        srlRefresh = findViewById(R.id.srl_refresh);
        // A pull runs the same full reload as the first load.
        srlRefresh.setOnRefreshListener(this::employeeList);
        RecyclerView rvEmployee = findViewById(R.id.rv_employee);
        rvEmployee.setLayoutManager(new LinearLayoutManager(this));
        rvEmployee.setAdapter(adapter = new BaseRecyclerViewAdapter<EmployeeResponse>(this, list, R.layout.item_employee_list) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                ItemEmployeeListBinding row = ItemEmployeeListBinding.bind(holder.itemView);
                // Rows read the shared list at bind time, so they always reflect the latest
                // completed load.
                EmployeeResponse employee = list.get(position);
                row.tvEmployeeName.setText(employee.getUserName());
                row.tvEmployeeAccount.setText(employee.getPhone());
                row.tvEmployeeRole.setText(employee.getDutyName());
                // "3" is the boss, as BaseActivity.bossAccess reads dutyId.
                row.ivRole.setImageResource(TextUtils.equals(employee.getDutyId(), "3") ? R.drawable.shape_role_boss : R.drawable.shape_role_staff);
                row.tvEmployeeStore.setText(employee.getStoreName());
            }
        });
        employeeList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Loads all users with an empty request. The server's answer replaces whatever was shown
     * before.
     */
    private void employeeList() {
        RxRetrofit.getInstance().getService().employeeList(new EmployeeListRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<EmployeeResponse>>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner is also set for the first load, which no pull started.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<EmployeeResponse>> response) {
                        super.onNext(response);
                        srlRefresh.setRefreshing(false);
                        // Clearing first keeps a reload from adding duplicate rows. An empty
                        // answer shows tv_empty instead of the list.
                        list.clear();
                        list.addAll(response.getData());
                        findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure only the spinner stops, and the previous rows remain.
                        srlRefresh.setRefreshing(false);
                    }
                });
    }
}
