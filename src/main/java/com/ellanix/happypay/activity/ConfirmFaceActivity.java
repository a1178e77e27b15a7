/*
 * init picks one of two layouts from the FROM extra. In bind mode only the store row and confirm
 * button work. In device mode only the login-record row and the unbind button work. storeId is
 * shared by the store picker, onActivityResult and the bind request. deviceResponse is read by the
 * login-record and unbind clicks, which are only visible in device mode. Binding needs a store to
 * be picked first, through startActivityForResult and onActivityResult, before confirm sends the
 * request.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindFaceDeviceRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One face device. FROM "FROM_BIND_FACE_DEVICE" (from the scanner, with FACE_DEVICE_CODE) binds the
 * code to a picked store. FROM "UPDATE_FACE" (from DeviceFaceActivity, with FACE_INFO) shows the
 * device and its store, opens its login records, and unbinds it through the scanner, which checks
 * the scanned code against FACE_DEVICE_CODE.
 */
public class ConfirmFaceActivity extends BaseActivity {

    /**
     * Matches the store picker's reply in onActivityResult.
     */
    private static final int REQUEST_SELECT_STORE = 0xF1F1;
    private TextView tvTitle, tvSn, tvBindStore, tvConfirm, tvUnbind;
    private LinearLayout llBindStore, llLoginRecord;
    /**
     * Only UPDATE_FACE sets this.
     */
    private DeviceResponse deviceResponse;
    /**
     * 0 until a store is picked.
     */
    private int storeId;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_confirm_face, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        tvTitle = findViewById(R.id.tv_title);
        tvSn = findViewById(R.id.tv_sn);
        tvBindStore = findViewById(R.id.tv_bind_store);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tvUnbind = findViewById(R.id.tv_unbind);
        tvUnbind.setOnClickListener(this);
        llBindStore = findViewById(R.id.ll_bind_store);
        llLoginRecord = findViewById(R.id.ll_login_record);
        llLoginRecord.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Any FROM value other than FROM_BIND_FACE_DEVICE is handled as device mode, which reads
        // its data from the FACE_INFO parcel.
        if (TextUtils.equals(intent.getStringExtra("FROM"), "FROM_BIND_FACE_DEVICE")) {
            tvTitle.setText("绑定刷脸设备");
            tvSn.setText(intent.getStringExtra("FACE_DEVICE_CODE"));
            // The store row gets a click listener only in bind mode, so the device's store cannot
            // be changed from device mode.
            llBindStore.setOnClickListener(this);
            tvConfirm.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the unbind button's space in the layout, while the login-record row
            // is removed entirely with GONE.
            tvUnbind.setVisibility(View.INVISIBLE);
            llLoginRecord.setVisibility(View.GONE);
        } else {
            deviceResponse = intent.getParcelableExtra("FACE_INFO");
            // Seeding storeId from the device passes the current store along if the picker is
            // opened.
            storeId = deviceResponse.getStoreId();
            tvTitle.setText("刷脸设备");
            tvSn.setText(deviceResponse.getUuidKey());
            tvBindStore.setText(deviceResponse.getOgName());
            tvConfirm.setVisibility(View.GONE);
            tvUnbind.setVisibility(View.VISIBLE);
            llLoginRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind_store:
                // Passes the current storeId (0 before any pick in bind mode) so the picker can
                // show the current choice.
                startActivityForResult(new Intent(this, StoreListForBindDeviceActivity.class)
                        .putExtra("storeId", storeId), REQUEST_SELECT_STORE);
                break;
            case R.id.ll_login_record:
                // deviceResponse is set only in device mode, the only mode where this row is
                // visible.
                startActivity(new Intent(this, LoginRecordActivity.class)
                        .putExtra("DEVICE_ID", deviceResponse.getId()));
                break;
            case R.id.tv_confirm:
                // The check looks at the store label's text, which onActivityResult fills when a
                // store is picked.
                if (TextUtils.isEmpty(tvBindStore.getText().toString())) {
                    ToastUtils.showShort("请选择绑定门店");
                    return;
                }
                bindFaceDevice();
                break;
            case R.id.tv_unbind:
                // Unbinding goes through the scanner, which gets this device's key to compare
                // against what is scanned.
                new RxPermissions(this).requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            startActivity(new Intent(ConfirmFaceActivity.this, CaptureActivity.class)
                                    .putExtra("FROM", "UNBIND_FACE_DEVICE")
                                    .putExtra("FACE_DEVICE_CODE", deviceResponse.getUuidKey()));
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            new AlertDialog.Builder(ConfirmFaceActivity.this)
                                    .setTitle("扫描需要相机权限,请点击允许授予权限")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create().show();
                        } else {
                            new AlertDialog.Builder(ConfirmFaceActivity.this)
                                    .setTitle("扫描需要相机权限,请开启权限后重试")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create().show();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void bindFaceDevice() {
        // The device code is read again from the launching intent. storeId is sent as a decimal
        // string, so 37 becomes "37".
        BindFaceDeviceRequest request = new BindFaceDeviceRequest(getIntent().getStringExtra("FACE_DEVICE_CODE"), storeId + "");
        RxRetrofit.getInstance().getService()
                .bindFaceDevice(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ConfirmFaceActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        super.onNext(baseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        // Shows the server's message and closes without setting a result for the
                        // caller.
                        ToastUtils.showShort(baseResponse.getMessage());
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure only the dialog is closed; the screen and the chosen store
                        // stay as they were.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves storeId and the label unchanged.
        if (requestCode == REQUEST_SELECT_STORE && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen store as the STORE_INFO parcel; both its id and name
            // are copied from it.
            LoginResponse.StoreInfo storeInfo = data.getParcelableExtra("STORE_INFO");
            storeId = storeInfo.getStoreId();
            tvBindStore.setText(storeInfo.getStoreName());
        }
    }
}
