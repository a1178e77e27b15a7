/*
 * Fetches the stores for the logged-in vendor and user, and shows each store's name, address and
 * employee count inside a SwipeRefreshLayout. storeList is the only loader: it runs from init,
 * from a pull to refresh, and after AddStoreActivity returns RESULT_OK for REQUEST_ADD_STORE. Each
 * call clears and refills the list shared with the adapter and turns the refresh spinner on and
 * off itself, so a reload started in code shows the same spinner as a pull.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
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
import com.ellanix.happypay.databinding.ItemStoreListBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.StoreListRequest;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's stores (name, address, employee count); the add button opens AddStoreActivity and
 * the list reloads when it returns RESULT_OK.
 */
public class StoreListActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult to tell the add-store result apart from any other
     * result.
     */
    private static final int REQUEST_ADD_STORE = 0xF3F3;
    /**
     * Final and refilled in place, so the adapter keeps the same list instance for as long as the
     * screen exists.
     */
    private final List<LoginResponse.StoreInfo> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<LoginResponse.StoreInfo> adapter;
    private SwipeRefreshLayout srlRefresh;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_store_list, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        srlRefresh = findViewById(R.id.srl_refresh);
        // The method reference matches SwipeRefreshLayout's no-argument onRefresh, so a pull calls
        // the same loader as init.
        srlRefresh.setOnRefreshListener(this::storeList);
        RecyclerView rvStore = findViewById(R.id.rv_store);
        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setAdapter(adapter = new BaseRecyclerViewAdapter<LoginResponse.StoreInfo>(this, list, R.layout.item_store_list) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                ItemStoreListBinding row = ItemStoreListBinding.bind(holder.itemView);
                LoginResponse.StoreInfo store = list.get(position);
                row.tvStoreName.setText(store.getStoreName());
                row.tvStoreAddress.setText(store.getAddress());
                // The raw count from the server is joined to a fixed suffix with no formatting.
                row.tvEmployeeQuantity.setText(store.getEmployeeCount() + "名员工");
            }
        });
        storeList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                startActivityForResult(new Intent(this, AddStoreActivity.class), REQUEST_ADD_STORE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: the add screen returns without RESULT_OK when it is cancelled or
        // closed with Back, and then the list is not reloaded.
        if (requestCode == REQUEST_ADD_STORE && resultCode == RESULT_OK) {
            storeList();
        }
    }

    private void storeList() {
        // The vendor id and the user id come from the saved login, so a login must be stored
        // before this screen loads.
        LoginResponse info = UserUtils.getLoginInfo();
        RxRetrofit.getInstance().getService()
                .storeList(new StoreListRequest(info.getVendorinfo().getId(), info.getUserInfo().getUserId()))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<LoginResponse.StoreInfo>>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Turning the spinner on here also covers loads that no pull started, such
                        // as the first load and the reload after a store is added.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<LoginResponse.StoreInfo>> response) {
                        super.onNext(response);
                        srlRefresh.setRefreshing(false);
                        list.clear();
                        list.addAll(response.getData());
                        // The empty view is looked up on every reply and shown only when the
                        // returned list has no stores.
                        findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On error the spinner stops and the previous rows stay on screen.
                        srlRefresh.setRefreshing(false);
                    }
                });
    }
}
