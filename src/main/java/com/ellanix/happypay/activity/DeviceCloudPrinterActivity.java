/*
 * Shows a pull-to-refresh list of cloud printers fetched from the server and lets the user bind a
 * new one or open an existing one. init wires the adapter, row clicks, refresh and buttons, then
 * loads once through deviceList, which refills the shared list field the adapter reads. Binding is
 * a chain of activities started for result: onClick opens CaptureActivity once camera permission
 * is granted, onActivityResult forwards the scanned value to ConfirmCloudPrinterActivity, and a
 * successful return from that screen calls deviceList again.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityDeviceCloudPrinterBinding;
import com.ellanix.happypay.fragment.HomeFragment;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.DeviceRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceCloudPrinterActivity extends BaseActivity {
    private ActivityDeviceCloudPrinterBinding binding;
    private BaseRecyclerViewAdapter adapter;
    /**
     * setValueForItem and the row click listener read this field by position, so deviceList clears
     * and refills it in place rather than assigning a new list.
     */
    private List<DeviceResponse> list = new ArrayList<>();

    /**
     * onActivityResult switches on these two request codes: this one marks the scanner's return,
     * the other the confirm screen's return. They only need to differ and to fit in 16 bits, e.g.
     * 0xa2a2 is 41634.
     */
    private static final int REQUEST_GET_CLOUD_PRINTER_SN = 0xa2a2;
    private final int REQUEST_BIND_CLOUD_PRINTER = 0xa1a1;

    @Override
    protected View getContentView() {
        // init and the deviceList callbacks dereference binding, so it must be assigned here
        // before either of them runs.
        binding = ActivityDeviceCloudPrinterBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // Both views send their clicks to this activity's onClick, which switches on the view id.
        binding.ivBack.setOnClickListener(this);
        binding.llBind.setOnClickListener(this);

        binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside the same expression, so the field is set before
        // setOnItemClickListener below and before deviceList calls notifyDataSetChanged.
        binding.rvDevice.setAdapter(adapter=new BaseRecyclerViewAdapter<DeviceResponse>(this,list, R.layout.item_device_list) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                DeviceResponse info = list.get(position);
                // The name line is built from the device_name string resource with the sn name and
                // uuid key as its two arguments.
                Glide.with(holder.getViewById(R.id.iv_device_img)).load(info.getImgUrl()).into((ImageView) holder.getViewById(R.id.iv_device_img));
                ((TextView)holder.getViewById(R.id.tv_device_name)).setText(getString(R.string.device_name,info.getSnName(),info.getUuidKey()));
                ((TextView)holder.getViewById(R.id.tv_store_name)).setText(info.getOgName());
            }
        });
        adapter.setOnItemClickListener((holder, position) -> {
            // Opens the confirm screen in update mode with the tapped row's DeviceResponse. It
            // uses the same request code as a new binding, so either kind of success reloads the
            // list.
            startActivityForResult(new Intent(DeviceCloudPrinterActivity.this, ConfirmCloudPrinterActivity.class)
                    .putExtra("FROM", "UPDATE_CLOUD_PRINTER")
                    .putExtra("CLOUD_PRINTER_INFO", list.get(position)), REQUEST_BIND_CLOUD_PRINTER);
        });
        binding.srlRefresh.setOnRefreshListener(() -> {
            // Refresh requests the whole list again; the spinner is turned on and off by the
            // observer in deviceList.
            deviceList();
        });

        deviceList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind:
                // The camera request starts only from the callback passed to
                // HomeFragment.vendorStatus, so that call decides whether scanning begins at all.
                HomeFragment.vendorStatus(DeviceCloudPrinterActivity.this,()->{
                    // requestEach emits one Permission for each name requested. Only CAMERA is
                    // requested here, so the lambda runs once per tap.
                    new RxPermissions(DeviceCloudPrinterActivity.this).requestEach(Manifest.permission.CAMERA)
                            .subscribe(permission ->{
                                if (permission.granted) {
                                    // The scanned value comes back through onActivityResult under
                                    // REQUEST_GET_CLOUD_PRINTER_SN.
                                    startActivityForResult(new Intent(DeviceCloudPrinterActivity.this, CaptureActivity.class)
                                            .putExtra("FROM", "BIND_CLOUD_AUDIO"), REQUEST_GET_CLOUD_PRINTER_SN);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied, but the system may still prompt again: a dialog asks
                                    // the user to allow the permission, and its button only
                                    // dismisses it.
                                    new AlertDialog.Builder(DeviceCloudPrinterActivity.this)
                                            .setTitle("扫描需要相机权限,请点击允许授予权限")
                                            .setPositiveButton("确定", (dialog, which) -> { })
                                            .create().show();
                                } else {
                                    // Denied with no rationale to show, meaning a new request
                                    // would not bring up the system prompt. The dialog instead
                                    // tells the user to enable the permission and try again.
                                    new AlertDialog.Builder(DeviceCloudPrinterActivity.this)
                                            .setTitle("扫描需要相机权限,请开启权限后重试")
                                            .setPositiveButton("确定", (dialog, which) -> { })
                                            .create().show();
                                }
                            });
                });
                break;
        }
    }

    private void deviceList() {
        // Requests the device list with a DeviceRequest built from 10 and, on success, replaces
        // the contents of list.
        DeviceRequest request = new DeviceRequest(10);
        RxRetrofit.getInstance().getService().deviceList(request)
                .compose(new RxRetrofit.CommonTransformer())
                .subscribe(new BaseObserver<BaseResponse<List<DeviceResponse>>>(DeviceCloudPrinterActivity.this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner is turned on as soon as the call subscribes, so the first
                        // load shows it too, not only a pull-to-refresh.
                        binding.srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<DeviceResponse>> response) {
                        super.onNext(response);
                        binding.srlRefresh.setRefreshing(false);
                        // Clearing and then adding keeps the same instance the adapter reads. An
                        // empty result shows tvEmpty, and any other result hides it.
                        list.clear();
                        list.addAll(response.getData());
                        if (list.size()==0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // A failed request only stops the spinner; list and tvEmpty keep whatever
                        // the last successful load set.
                        binding.srlRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns that are not RESULT_OK are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_BIND_CLOUD_PRINTER:
                deviceList();
                break;
            case REQUEST_GET_CLOUD_PRINTER_SN:
                // The scanner hands back the scanned text in the RESULT extra.
                String sn = data.getExtras().getString("RESULT");
                // Passes the scanned value on as CLOUD_PRINTER_SN with NO_EDITABLE set, under
                // REQUEST_BIND_CLOUD_PRINTER. The chain scan, confirm, success therefore ends in
                // the deviceList call above.
                startActivityForResult(new Intent(DeviceCloudPrinterActivity.this, ConfirmCloudPrinterActivity.class)
                        .putExtra("FROM", "BIND_CLOUD_PRINTER")
                        .putExtra("NO_EDITABLE", true)
                        .putExtra("CLOUD_PRINTER_SN", sn), REQUEST_BIND_CLOUD_PRINTER);
                break;
            default:
                break;
        }
    }
}
