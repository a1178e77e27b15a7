/*
 * Lists the cloud audio devices returned by the device list request and opens
 * ConfirmCloudAudioActivity to bind or edit them. init sets up the RecyclerView adapter over the
 * list field and loads it through deviceList, which pull-to-refresh also calls. Tapping a row
 * opens edit mode. The two bind buttons run through HomeFragment.vendorStatus, then either open
 * binding directly or scan a serial with the camera first. onActivityResult reloads the list after
 * a successful bind or edit and turns a scan result into a bind launch with the serial filled in.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityDeviceCloudAudioBinding;
import com.ellanix.happypay.fragment.HomeFragment;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.DeviceRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceCloudAudioActivity extends BaseActivity {

    private ActivityDeviceCloudAudioBinding binding;
    /**
     * Request code shared by bind and edit launches; a RESULT_OK result under it reloads the list.
     */
    private final int REQUEST_BIND_CLOUD_AUDIO = 0xA1A1;
    /**
     * Request code for the camera scan, whose result carries the serial under RESULT.
     */
    private static final int REQUEST_GET_CLOUD_AUDIO_SN = 0xA2A2;
    /**
     * Backing list the adapter is built with; deviceList clears and refills this same instance,
     * then notifies the adapter.
     */
    private List<DeviceResponse> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<DeviceResponse> adapter;

    @Override
    protected View getContentView() {
        binding = ActivityDeviceCloudAudioBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {

        binding.ivBack.setOnClickListener(this);
        binding.tvBindOldAudio.setOnClickListener(this);
        binding.llBind.setOnClickListener(this);
        binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the device image, a name built from snName and uuidKey through
        // R.string.device_name, and the store name.
        adapter = new BaseRecyclerViewAdapter<DeviceResponse>(this, list, R.layout.item_device_list) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                DeviceResponse deviceResponse = list.get(position);
                Glide.with(holder.getViewById(R.id.iv_device_img))
                        .load(deviceResponse.getImgUrl())
                        .into((ImageView) holder.getViewById(R.id.iv_device_img));
                ((TextView) holder.getViewById(R.id.tv_device_name))
                        .setText(getString(R.string.device_name, deviceResponse.getSnName(), deviceResponse.getUuidKey()));
                ((TextView) holder.getViewById(R.id.tv_store_name)).setText(deviceResponse.getOgName());
            }
        };
        // A row tap opens the confirm screen in update mode, with the tapped DeviceResponse as
        // CLOUD_AUDIO_INFO.
        adapter.setOnItemClickListener((v, position) -> {
            startActivityForResult(new Intent(DeviceCloudAudioActivity.this, ConfirmCloudAudioActivity.class)
                    .putExtra("FROM", "UPDATE_CLOUD_AUDIO")
                    .putExtra("CLOUD_AUDIO_INFO", list.get(position)), REQUEST_BIND_CLOUD_AUDIO);
        });
        binding.rvDevice.setAdapter(adapter);
        // Pull-to-refresh reuses deviceList, which also drives the spinner.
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
            //绑定老云音箱
            case R.id.tv_bind_old_audio:
                // The bind screen is opened from the callback passed to HomeFragment.vendorStatus,
                // not directly.
                HomeFragment.vendorStatus(DeviceCloudAudioActivity.this, () -> {
                    startActivityForResult(new Intent(DeviceCloudAudioActivity.this, ConfirmCloudAudioActivity.class)
                            .putExtra("FROM", "BIND_CLOUD_AUDIO"), REQUEST_BIND_CLOUD_AUDIO);
                });

                break;
            case R.id.ll_bind:
                // Inside the vendorStatus callback, asks for the camera. granted opens the scanner
                // for a serial, and the two denial dialogs differ by whether the system would
                // still show its prompt.
                HomeFragment.vendorStatus(DeviceCloudAudioActivity.this, () -> {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (permission.granted) {
                            startActivityForResult(new Intent(DeviceCloudAudioActivity.this, CaptureActivity.class)
                                    .putExtra("FROM", "BIND_CLOUD_AUDIO"), REQUEST_GET_CLOUD_AUDIO_SN);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            new AlertDialog.Builder(DeviceCloudAudioActivity.this)
                                    .setTitle("扫描需要相机权限,请点击允许授予权限")
                                    .setPositiveButton("确定", (dialog, which) -> {

                                    })
                                    .create().show();
                        } else {
                            new AlertDialog.Builder(DeviceCloudAudioActivity.this)
                                    .setTitle("扫描需要相机权限,请开启权限后重试")
                                    .setPositiveButton("确定", (dialog, which) -> {

                                    })
                                    .create().show();
                        }

                    });

                });
                break;
            default:
                break;
        }
    }

    /**
     * Called on start, on pull-to-refresh and after a successful bind or edit; each call replaces
     * the whole list.
     */
    private void deviceList() {
        // vendor type 6: cloud audio devices
        DeviceRequest deviceRequest = new DeviceRequest(6);
        RxRetrofit.getInstance().getService()
                .deviceList(deviceRequest)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<DeviceResponse>>>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner shows for the first load as well as for pulls; onNext and
                        // onError both stop it.
                        binding.srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<DeviceResponse>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        binding.srlRefresh.setRefreshing(false);
                        list.clear();
                        list.addAll(listBaseResponse.getData());
                        // The empty text shows for a zero-length result and hides otherwise, so it
                        // follows the latest load.
                        if (list.size() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        binding.srlRefresh.setRefreshing(false);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_BIND_CLOUD_AUDIO) {
            deviceList();
        } else if (requestCode == REQUEST_GET_CLOUD_AUDIO_SN) {
            // The scanned serial is passed on with NO_EDITABLE true under the bind request code,
            // so a successful bind from a scan also reloads the list.
            String audioSN = data.getExtras().getString("RESULT");
            startActivityForResult(new Intent(DeviceCloudAudioActivity.this, ConfirmCloudAudioActivity.class)
                    .putExtra("FROM", "BIND_CLOUD_AUDIO")
                    .putExtra("NO_EDITABLE", true)
                    .putExtra("CLOUD_AUDIO_SN", audioSN), REQUEST_BIND_CLOUD_AUDIO);
        }

    }
}
