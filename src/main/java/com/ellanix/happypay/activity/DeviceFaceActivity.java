/*
 * Shows a pull-to-refresh list of devices fetched from the server, each row also carrying its
 * login details, and offers a scan-to-bind entry. init wires the adapter, row clicks, refresh and
 * buttons, then loads once through deviceList, which refills the list field the adapter reads.
 * Rows whose beDeleted value is "1" are treated as not logged in: they show only the user name,
 * and tapping them shows a toast instead of opening ConfirmFaceActivity. The scanner and the
 * confirm screen are both started without asking for a result, so deviceList runs only from init
 * and from pull-to-refresh.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityDeviceFaceBinding;
import com.ellanix.happypay.fragment.HomeFragment;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.DeviceRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DeviceFaceActivity extends BaseActivity {
    private ActivityDeviceFaceBinding binding;
    private BaseRecyclerViewAdapter adapter;
    /**
     * The adapter's setValueForItem and the row click listener read this field by position, so it
     * is refilled in place and never reassigned.
     */
    private List<DeviceResponse> list = new ArrayList<>();

    @Override
    protected View getContentView() {
        // init and the deviceList callbacks dereference binding, so it has to be set here before
        // they run.
        binding = ActivityDeviceFaceBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // Both clicks go to onClick, which picks the action from the view id.
        binding.ivBack.setOnClickListener(this);
        binding.llBind.setOnClickListener(this);

        binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside the expression, so the field is ready for the click
        // listener below and for notifyDataSetChanged in deviceList.
        binding.rvDevice.setAdapter(adapter = new BaseRecyclerViewAdapter<DeviceResponse>(this, list, R.layout.item_device_list_with_login) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                DeviceResponse info = list.get(position);
                Glide.with(holder.getViewById(R.id.iv_device_img)).load(info.getImgUrl()).into((ImageView) holder.getViewById(R.id.iv_device_img));
                // For a beDeleted value of "1" the login line shows only the user name. Otherwise
                // it formats user name and login name through device_name, the same resource the
                // device line uses for sn name and uuid key.
                if (TextUtils.equals(info.getBeDeleted(),"1")) {
                    ((TextView) holder.getViewById(R.id.tv_login_name)).setText(info.getUserName());
                }else{
                    ((TextView) holder.getViewById(R.id.tv_login_name)).setText(getString(R.string.device_name, info.getUserName(), info.getLoginName()));
                }
                ((TextView) holder.getViewById(R.id.tv_device_name)).setText(getString(R.string.device_name, info.getSnName(), info.getUuidKey()));
                ((TextView) holder.getViewById(R.id.tv_store_name)).setText(info.getOgName());
            }
        });
        adapter.setOnItemClickListener((holder, position) -> {
            // The same beDeleted check as in the row: a "1" row only shows a toast and never opens
            // the confirm screen.
            if (TextUtils.equals(list.get(position).getBeDeleted(),"1")) {
                ToastUtils.showLong("该设备暂未被登录");
            } else {
                // This is a plain startActivity, so returning from the confirm screen does not
                // reload the list; the user has to refresh.
                startActivity(new Intent(DeviceFaceActivity.this, ConfirmFaceActivity.class)
                        .putExtra("FROM", "UPDATE_FACE")
                        .putExtra("FACE_INFO", list.get(position)));
            }
        });
        // Refresh re-requests the full list; the observer in deviceList turns the spinner on and
        // off.
        binding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                deviceList();
            }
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
                // Camera permission is requested only inside the callback given to
                // HomeFragment.vendorStatus, so that call decides whether the scanner can open.
                HomeFragment.vendorStatus(DeviceFaceActivity.this, new HomeFragment.VendorFengtingCallback() {
                    @Override
                    public void callback() {
                        // requestEach emits one Permission for each requested name. With only
                        // CAMERA requested, accept runs once per tap.
                        new RxPermissions(DeviceFaceActivity.this).requestEach(Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // The scanner is opened without a result and marked
                                            // with FROM_BIND_FACE_DEVICE, so this activity gets
                                            // nothing back from it.
                                            startActivity(new Intent(DeviceFaceActivity.this, CaptureActivity.class)
                                                    .putExtra("FROM", "FROM_BIND_FACE_DEVICE"));
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // Denied, but the system will still prompt: the dialog
                                            // asks the user to allow the permission, and its
                                            // button just closes it.
                                            new AlertDialog.Builder(DeviceFaceActivity.this)
                                                    .setTitle("扫描需要相机权限,请点击允许授予权限")
                                                    .setPositiveButton("确定", (dialog, which) -> {
                                                    })
                                                    .create().show();
                                        } else {
                                            // Denied with no rationale to show, so another request
                                            // would not prompt. The dialog instead tells the user
                                            // to turn the permission on and retry.
                                            new AlertDialog.Builder(DeviceFaceActivity.this)
                                                    .setTitle("扫描需要相机权限,请开启权限后重试")
                                                    .setPositiveButton("确定", (dialog, which) -> {
                                                    })
                                                    .create().show();
                                        }
                                    }
                                });
                    }
                });
                break;
        }
    }

    private void deviceList() {
        // Same request flow as the other device lists, but the DeviceRequest is built from 4.
        DeviceRequest request = new DeviceRequest(4);
        RxRetrofit.getInstance().getService().deviceList(request)
                .compose(new RxRetrofit.CommonTransformer())
                .subscribe(new BaseObserver<BaseResponse<List<DeviceResponse>>>(DeviceFaceActivity.this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner turns on as the call subscribes, which covers the first load
                        // from init as well as pull-to-refresh.
                        binding.srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<DeviceResponse>> response) {
                        super.onNext(response);
                        binding.srlRefresh.setRefreshing(false);
                        // Clear and addAll keep the instance the adapter reads. An empty result
                        // shows tvEmpty, and anything else hides it.
                        list.clear();
                        list.addAll(response.getData());

                        if (list.size()==0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                        }
                        // A full notify is used because every row may have changed.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // A failure stops the spinner but leaves the previous rows and tvEmpty
                        // state unchanged.
                        binding.srlRefresh.setRefreshing(false);
                    }
                });
    }
}
