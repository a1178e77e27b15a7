/*
 * The screen loads the plate list on open, on pull-down and on event 169, and all three go through
 * plateList. plateList replaces the contents of one list that the adapter also reads, then
 * refreshes the adapter. The refresh spinner is turned on at subscribe and off on success or
 * error. The bind button passes the camera request and the scanner launch as a callback to
 * HomeFragment.vendorStatus.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ItemDeviceListBinding;
import com.ellanix.happypay.fragment.HomeFragment;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindSuperQrcodeRecordRequest;
import com.ellanix.happypay.model.BindSuperQrcodeRecordResponse;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's bound QR plates. The bind button checks the merchant's status and the camera,
 * then scans a plate (CaptureActivity, FROM=BIND_SUPER_QRCODE); the list reloads on event 169,
 * which ConfirmQrCodeActivity posts after a bind, and on pull-down.
 */
public class DeviceQrcodeActivity extends BaseActivity {
    /**
     * The same list object is handed to the adapter. plateList replaces its contents in place
     * instead of assigning a new list, so the adapter keeps seeing the current data.
     */
    private final List<BindSuperQrcodeRecordResponse> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<BindSuperQrcodeRecordResponse> adapter;
    private SwipeRefreshLayout srlRefresh;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_device_qrcode, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_bind).setOnClickListener(this);
        srlRefresh = findViewById(R.id.srl_refresh);
        // Pull-down reuses plateList, which also ends the spinner when the request finishes.
        srlRefresh.setOnRefreshListener(this::plateList);
        RecyclerView rvDevice = findViewById(R.id.rv_device);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(adapter = new BaseRecyclerViewAdapter<BindSuperQrcodeRecordResponse>(this, list, R.layout.item_device_list) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                // Each row view is bound from its existing itemView on every call; no binding is
                // kept in the holder.
                ItemDeviceListBinding row = ItemDeviceListBinding.bind(holder.itemView);
                BindSuperQrcodeRecordResponse plate = list.get(position);
                // The device_name string resource is formatted with the plate's name and its key.
                row.tvDeviceName.setText(getString(R.string.device_name, plate.getSnName(), plate.getUuidKey()));
                // The store name and the product name share one line, separated by two spaces.
                row.tvStoreName.setText(plate.getStoreName() + "  " + plate.getFqShowName());
            }
        });
        // The first load runs when the screen opens; later reloads come from pull-down or event
        // 169.
        plateList();
    }

    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        // Other event codes are left to the base class.
        if (event.getCode() == 169) {
            plateList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind:
                // The camera request and the scanner launch are passed to
                // HomeFragment.vendorStatus as a callback, together with this activity.
                HomeFragment.vendorStatus(this, () -> new RxPermissions(this).requestEach(Manifest.permission.CAMERA)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // The scanner is told it is scanning a plate to bind; the bind
                                // itself happens on the following confirm screen.
                                startActivity(new Intent(this, CaptureActivity.class).putExtra("FROM", "BIND_SUPER_QRCODE"));
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                new AlertDialog.Builder(this)
                                        .setTitle("扫描需要相机权限,请点击允许授予权限")
                                        .setPositiveButton("确定", (dialog, which) -> {
                                        })
                                        .create().show();
                            } else {
                                new AlertDialog.Builder(this)
                                        .setTitle("扫描需要相机权限,请开启权限后重试")
                                        .setPositiveButton("确定", (dialog, which) -> {
                                        })
                                        .create().show();
                            }
                        }));
                break;
        }
    }

    private void plateList() {
        RxRetrofit.getInstance().getService().bindSuperQrcodeRecord(new BindSuperQrcodeRecordRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<BindSuperQrcodeRecordResponse>>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner is turned on at subscribe, so first loads and event reloads
                        // show it too, not only pull-downs.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<BindSuperQrcodeRecordResponse>> response) {
                        super.onNext(response);
                        srlRefresh.setRefreshing(false);
                        // Clearing first makes each load a full replacement, so plates unbound
                        // elsewhere disappear.
                        list.clear();
                        list.addAll(response.getData());
                        // The empty view is shown only when the returned list has no plates.
                        findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On error the list keeps its previous contents and only the spinner
                        // stops.
                        srlRefresh.setRefreshing(false);
                    }
                });
    }
}
