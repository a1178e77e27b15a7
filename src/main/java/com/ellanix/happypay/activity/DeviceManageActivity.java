/*
 * Loads the merchant's device counts for five categories and opens a separate screen for each
 * category. init binds the views and registers this activity as the click listener for the back
 * button and the five rows. It connects pull-to-refresh to deviceQuantity and then calls
 * deviceQuantity once for the first load. deviceQuantity turns the refresh spinner on when the
 * request is subscribed, fills the five count labels on success, and turns the spinner off on
 * either success or error. onClick maps each clicked view id to finishing the screen or starting
 * the matching activity.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.DeviceQuantityRequest;
import com.ellanix.happypay.model.DeviceQuantityResponse;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;

public class DeviceManageActivity extends BaseActivity {

    private ImageView ivBack;
    private SwipeRefreshLayout srlRefresh;
    private LinearLayout llDeviceQrcode;
    private LinearLayout llDeviceFace;
    private LinearLayout llDeviceCloudAudio;
    private LinearLayout llDeviceBox;
    private LinearLayout llDevicePos;
    private TextView tvQrcodeQuantity;
    private TextView tvFaceQuantity;
    private TextView tvBoxQuantity;
    private TextView tvCloudAudioQuantity;
    /**
     * Shows posCount using the software_quantity format, which differs from the device_quantity
     * format used by the other four labels.
     */
    private TextView tvSoftwareQuantity;

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    @Override
    protected View getContentView() {
        // Inflating with a null parent returns the layout root unattached, so the root's layout
        // params are not resolved against a parent here.
        return getLayoutInflater().inflate(R.layout.activity_device_manage, null);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids not listed below fall to default and do
        // nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_device_qrcode:
                startActivity(new Intent(this, DeviceQrcodeActivity.class));
                break;
            case R.id.ll_device_face:
                startActivity(new Intent(this, DeviceFaceActivity.class));
                break;
            case R.id.ll_device_cloud_audio:
                startActivity(new Intent(this, DeviceCloudAudioActivity.class));
                break;
            case R.id.ll_device_box:
                startActivity(new Intent(this, DeviceIntelligentBoxActivity.class));
                break;
            case R.id.ll_device_pos:
                // The POS row opens the software screen, matching tvSoftwareQuantity, which
                // displays posCount.
                startActivity(new Intent(this, DeviceSoftwareActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void init(Intent intent) {
        // 返回
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // 超级码
        llDeviceQrcode = findViewById(R.id.ll_device_qrcode);
        llDeviceQrcode.setOnClickListener(this);
        // 人脸识别
        llDeviceFace = findViewById(R.id.ll_device_face);
        llDeviceFace.setOnClickListener(this);
        // 云广播喇叭
        llDeviceCloudAudio = findViewById(R.id.ll_device_cloud_audio);
        llDeviceCloudAudio.setOnClickListener(this);
        // 联网型分期柜
        llDeviceBox = findViewById(R.id.ll_device_box);
        llDeviceBox.setOnClickListener(this);
        // 软POS收单系统
        llDevicePos = findViewById(R.id.ll_device_pos);
        llDevicePos.setOnClickListener(this);
        // 下拉刷新
        srlRefresh = findViewById(R.id.srl_refresh);
        // Each pull starts a new request, and onSubscribe sets refreshing to true again for that
        // request.
        srlRefresh.setOnRefreshListener(this::deviceQuantity);

        tvQrcodeQuantity = findViewById(R.id.tv_qrcode_quantity);
        tvFaceQuantity = findViewById(R.id.tv_face_quantity);
        tvBoxQuantity = findViewById(R.id.tv_box_quantity);
        tvCloudAudioQuantity = findViewById(R.id.tv_cloud_audio_quantity);
        // Every label must be bound before the call below, because onNext writes to all five of
        // them.
        tvSoftwareQuantity = findViewById(R.id.tv_software_quantity);
        // 网络请求
        deviceQuantity();
    }

    /**
     * 设备数量
     */
    private void deviceQuantity() {
        // Sends an empty DeviceQuantityRequest and applies the shared transformer before
        // subscribing. The BaseObserver receives this activity.
        RxRetrofit.getInstance().getService().deviceCount(new DeviceQuantityRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<DeviceQuantityResponse>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Setting the spinner here also shows it on the first load, which the user
                        // did not start by pulling.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceQuantityResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // The spinner is cleared before the null check, so a response with no data
                        // still stops it.
                        srlRefresh.setRefreshing(false);
                        DeviceQuantityResponse deviceQuantityResponse = baseResponse.getData();
                        // With null data, every label keeps whatever text it showed before.
                        if (deviceQuantityResponse == null) {
                            return;
                        }
                        // A count of 0 shows "无". Any other value is formatted into
                        // device_quantity; for example, superCodeCount 3 gives
                        // getString(R.string.device_quantity, 3).
                        tvQrcodeQuantity.setText(deviceQuantityResponse.getSuperCodeCount() == 0 ? "无" : getString(R.string.device_quantity, deviceQuantityResponse.getSuperCodeCount()));
                        tvFaceQuantity.setText(deviceQuantityResponse.getQtCount() == 0 ? "无" : getString(R.string.device_quantity, deviceQuantityResponse.getQtCount()));
                        tvCloudAudioQuantity.setText(deviceQuantityResponse.getTrumpetCount() == 0 ? "无" : getString(R.string.device_quantity, deviceQuantityResponse.getTrumpetCount()));
                        tvBoxQuantity.setText(deviceQuantityResponse.getBoxCount() == 0 ? "无" : getString(R.string.device_quantity, deviceQuantityResponse.getBoxCount()));
                        // Uses the same zero rule as the four lines above it, but formats with
                        // software_quantity.
                        tvSoftwareQuantity.setText(deviceQuantityResponse.getPosCount() == 0 ? "无" : getString(R.string.software_quantity, deviceQuantityResponse.getPosCount()));
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On error only the spinner is stopped; the labels keep their previous
                        // text.
                        srlRefresh.setRefreshing(false);
                    }
                });
    }

}
