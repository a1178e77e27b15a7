/*
 * Lists the merchant's soft POS devices and lets each one be unbound. init builds the list and its
 * adapter, then loads it with posList. A confirmed unbind calls unbindPos with the row's mobile,
 * and a successful unbind runs posList again, so the screen always shows what the server returned
 * last. The list field, the adapter and the refresh spinner are shared by all of these steps.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ItemDevicePosListBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.PosListRequest;
import com.ellanix.happypay.model.PostResponse;
import com.ellanix.happypay.model.UnbindPosRequest;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's soft POS, each by the mobile it logs in with; a row's unbind asks first, then
 * unbinds it and reloads the list.
 */
public class DeviceSoftwareActivity extends BaseActivity {
    /**
     * Rows shown by the adapter. The adapter is given this same instance, so reloads refill it in
     * place and the field is never reassigned.
     */
    private final List<PostResponse> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<PostResponse> adapter;
    private SwipeRefreshLayout srlRefresh;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_device_software, null);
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
        // Pulling to refresh runs the same full reload that init starts with.
        srlRefresh.setOnRefreshListener(this::posList);
        RecyclerView rvDevice = findViewById(R.id.rv_device);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(adapter = new BaseRecyclerViewAdapter<PostResponse>(this, list, R.layout.item_device_pos_list) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                ItemDevicePosListBinding row = ItemDevicePosListBinding.bind(holder.itemView);
                PostResponse pos = list.get(position);
                // The title fills the device_name string with the fixed type label and the login
                // mobile of this device.
                row.tvDeviceName.setText(getString(R.string.device_name, "软POS", pos.getMobile()));
                row.tvStoreName.setText(pos.getStoreName());
                // Each row's dialog keeps that row's own PostResponse, so confirming unbinds the
                // mobile of the row that was tapped.
                row.tvUnbind.setOnClickListener(v -> new AlertDialog.Builder(DeviceSoftwareActivity.this)
                        .setTitle("确定解绑该设备吗？")
                        .setPositiveButton("确定", (dialog, which) -> unbindPos(pos.getMobile()))
                        .setNegativeButton("取消", null)
                        .create().show());
            }
        });
        posList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Fetches every soft POS of the merchant with an empty request and replaces the shown list
     * with the result. It runs on start, on each pull, and after each successful unbind.
     */
    private void posList() {
        RxRetrofit.getInstance().getService().posList(new PosListRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<PostResponse>>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner is turned on here as well, so loads that no pull started,
                        // such as the first one and the one after an unbind, also show progress.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PostResponse>> response) {
                        super.onNext(response);
                        srlRefresh.setRefreshing(false);
                        // Clearing before addAll makes a reload replace the rows instead of
                        // appending duplicates. An empty result shows tv_empty in place of the
                        // list.
                        list.clear();
                        list.addAll(response.getData());
                        findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // A failed load only stops the spinner; the rows from the previous load
                        // stay on screen.
                        srlRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Unbinds the device that logs in with this mobile, with a loading dialog shown while the call
     * runs.
     */
    private void unbindPos(String mobile) {
        RxRetrofit.getInstance().getService().unBindPos(new UnbindPosRequest(mobile))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(DeviceSoftwareActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(response.getMessage());
                        // The unbound row disappears through a reload from the server, not by
                        // being removed from the list locally.
                        posList();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // A failed unbind closes the dialog and leaves the list as it was.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
