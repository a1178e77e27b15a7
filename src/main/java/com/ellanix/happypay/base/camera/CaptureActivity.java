/*
 * Runs a camera preview that decodes codes and, depending on the FROM extra read in init, either
 * hands the decoded text back to the caller or uses it in a server call. The server calls validate
 * a code plate, check, bind or unbind a face device or box, or charge a scanned payment code and
 * then poll until the order is paid. onResume builds a CameraManager; once a preview surface
 * exists, initCamera opens it, creates the CaptureActivityHandler and computes the crop rectangle
 * that getCropRect exposes. handleDecode receives each decoded Result, and most of its branches
 * either finish the screen or re-arm decoding after about two seconds. The lifecycle callbacks,
 * the surface callbacks and the network callbacks all share handler, cameraManager and
 * isHasSurface, and onPause shuts the handler down before it closes the camera driver.
 */
package com.ellanix.happypay.base.camera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.Result;
import com.ellanix.happypay.R;
import com.ellanix.happypay.activity.AssembleQrcodeActivity;
import com.ellanix.happypay.activity.CommonWebViewActivity;
import com.ellanix.happypay.activity.ConfirmFaceActivity;
import com.ellanix.happypay.activity.ConfirmBoxActivity;
import com.ellanix.happypay.activity.ConfirmQrCodeActivity;
import com.ellanix.happypay.activity.ConfirmEllanixBoxActivity;
import com.ellanix.happypay.activity.PassageActivity;
import com.ellanix.happypay.activity.PayResultActivity;
import com.ellanix.happypay.base.App;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.base.zxing.BeepManager;
import com.ellanix.happypay.base.zxing.CaptureActivityHandler;
import com.ellanix.happypay.base.zxing.InactivityTimer;
import com.ellanix.happypay.databinding.ActivityCaptureBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CreateQrcodeRequest;
import com.ellanix.happypay.model.CreateQrcodeResponse;
import com.ellanix.happypay.model.FaceDeviceStatusRequest;
import com.ellanix.happypay.model.FaceDeviceStatusResponse;
import com.ellanix.happypay.model.IntelligentBoxStatusRequest;
import com.ellanix.happypay.model.IntelligentBoxStatusResponse;
import com.ellanix.happypay.model.OrderDetailRequest;
import com.ellanix.happypay.model.OrderDetailResponse;
import com.ellanix.happypay.model.QueryOrderRequestBody;
import com.ellanix.happypay.model.QueryOrderResponseBody;
import com.ellanix.happypay.model.ScanpayRequest;
import com.ellanix.happypay.model.ScanpayResponse;
import com.ellanix.happypay.model.UnbindBoxRequest;
import com.ellanix.happypay.model.UnbindBoxResponse;
import com.ellanix.happypay.model.UnbindFaceDeviceRequest;
import com.ellanix.happypay.model.UnbindFaceDeviceResponse;
import com.ellanix.happypay.model.UnbindEllanixBoxRequest;
import com.ellanix.happypay.model.UnbindEllanixBoxResponse;
import com.ellanix.happypay.model.ValidSuperQrcodeRequest;
import com.ellanix.happypay.model.EllanixBoxStatusRequest;
import com.ellanix.happypay.model.EllanixBoxStatusResponse;
import com.ellanix.happypay.util.AmountUtils;
import com.ellanix.happypay.util.StringUtil;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.widget.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Camera scanner screen. What happens with a decoded code depends on the
 * "FROM" extra the screen was started with.
 */
public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();
    public static int CAMERA_SCAN = 10;

    /**
     * Replaced by a new instance on every onResume and closed in onPause. initCamera and initCrop
     * read it between those two callbacks.
     */
    private CameraManager cameraManager;
    /**
     * Package-private and returned by getHandler. It is null from onResume until initCamera
     * succeeds, and again after onPause. restartPreviewAfterDelay checks it for null. The
     * Observable.timer re-arm callbacks read it only when they fire, two seconds after being
     * scheduled.
     */
    CaptureActivityHandler handler;
    /**
     * Scan-frame area in camera-frame pixels, set by initCrop. It stays null until the first
     * successful initCamera.
     */
    private Rect mCropRect = null;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
     * the camera at once and waiting for the surface callback. surfaceCreated uses it so that one
     * surface opens the camera only once.
     */
    private boolean isHasSurface = false;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private ActivityCaptureBinding binding;
    private Bundle payInfo;
    /**
     * Scan mode copied from the FROM extra. It stays empty when the extra is missing or empty, and
     * an empty or unknown mode makes handleDecode return the scanned text to the caller.
     */
    private String from = "";
    /**
     * Text from the huabaiAmount extra, shown in the amount field. In the assemble-collection
     * mode, init overwrites that display with the INTENT_ASSEMBLE_AMOUNT extra.
     */
    private String huabaiAmount = "";

    /**
     * Returns the decode handler, which is null while the camera is not running (see the handler
     * field).
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Returns the CameraManager created by the latest onResume.
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Inflates the view binding and keeps it in binding. Every other method reaches the views
     * through that field, so this must run before init or any lifecycle callback touches a view.
     */
    @Override
    protected View getContentView() {
        binding = ActivityCaptureBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.color_capture_status_bar);
    }

    /**
     * Back and cancel close the screen. The customer-scan-me button creates a collection QR code
     * in the assemble-collection mode and closes the screen in every other mode. init also
     * registers tvCollectMoneyDetail with this listener, but it has no case here, so a tap on it
     * only reaches super.onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_customer_scan_me:
                if (TextUtils.equals("FROM_ASSEMBLE_COLLECTION", from)) {
                    createQrcode();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Asks the server for a collection QR code for the assemble amount and comment from the
     * launching intent, then opens AssembleQrcodeActivity with the returned data. The request gets
     * the amount extra after AmountUtils.changeY2F, while the next screen gets the raw extra
     * string. This screen does not finish on success, so going back from the QR code screen
     * resumes the scanner through onResume.
     */
    private void createQrcode() {
        String goodsCoupon = AmountUtils.changeY2F(getIntent().getStringExtra("INTENT_ASSEMBLE_AMOUNT"));
        CreateQrcodeRequest request = new CreateQrcodeRequest(goodsCoupon, getIntent().getStringExtra("INTENT_ASSEMBLE_COMMENT"));
        RxRetrofit.getInstance()
                .getService()
                .createQrcodeOrder(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<CreateQrcodeResponse>>(this) {

                    // Loading dialog created when the request is subscribed and closed in both
                    // onNext and onError.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<CreateQrcodeResponse> createQrcodeResponseBaseResponse) {
                        super.onNext(createQrcodeResponseBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        Intent intent = new Intent(CaptureActivity.this, AssembleQrcodeActivity.class);
                        intent.putExtra("ASSEMBLE_QRCODE", createQrcodeResponseBaseResponse.getData());
                        intent.putExtra("INTENT_ASSEMBLE_AMOUNT", getIntent().getStringExtra("INTENT_ASSEMBLE_AMOUNT"));
                        startActivity(intent);
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                        // Only error code 1006 gets a dialog here; other codes get nothing beyond
                        // what BaseObserver.onError does. The dialog's submit button opens
                        // CommonWebViewActivity with type 63993 and a page address formatted with
                        // the vendor id and the login user id, then finishes this screen. Cancel
                        // only dismisses the dialog.
                        if (TextUtils.equals(e.getCode(), "1006")) {
                            // This local CustomDialog hides the loading-dialog field of the same
                            // name, so dialog.dismiss() in the listener below closes this dialog,
                            // not the loading one.
                            CustomDialog dialog = new CustomDialog(CaptureActivity.this, e.getDisplayMessage(), "去申诉", true);
                            dialog.setListener(new CustomDialog.OnButtonClickListener() {
                                @Override
                                public void onSubmit() {
                                    dialog.dismiss();
                                    Intent intent = new Intent(CaptureActivity.this, CommonWebViewActivity.class);
                                    intent.putExtra("type", 63993);
                                    intent.putExtra("url", String.format("https://www.payvendor.example/complain/#/?vendorId=%s&loginUserId=%s", UserUtils.getLoginInfo().getVendorinfo().getId(), UserUtils.getLoginInfo().getUserInfo().getUserId()));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Reads the launch extras, sets the mode and adapts the layout to it. It then creates the
     * inactivity timer and beep manager used by onResume, onPause and handleDecode, and starts the
     * scan-line animation.
     */
    @Override
    protected void init(Intent intent) {
        huabaiAmount = intent.getStringExtra("huabaiAmount");
        binding.tvHuabaiAmount.setText(huabaiAmount);
        // A non-empty FROM extra is the only thing that replaces the mode, so otherwise from keeps
        // its initial empty string.
        if (!TextUtils.isEmpty(intent.getStringExtra("FROM"))) {
            from = intent.getStringExtra("FROM");
        }
        binding.ivBack.setOnClickListener(this);
        // Shows bindStore and bindProduct on two lines. Java string concatenation prints a missing
        // extra as the text null.
        binding.tvBindCodeTitleDescription.setText(intent.getStringExtra("bindStore") + "\n" + intent.getStringExtra("bindProduct"));
        binding.tvCollectMoneyDetail.setOnClickListener(this);
        binding.tvCustomerScanMe.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // Each branch below sets titles and hides controls for one mode. A mode not matched here,
        // an empty one included, keeps the layout as inflated. The three cash modes only hide the
        // detail link and set the title.
        if (TextUtils.equals(from, "CASH_WX") || TextUtils.equals(from, "CASH_YSF") || TextUtils.equals(from, "CASH_ALIPAY")) {
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvPlaceholderTitle.setText("扫码收款");
        } else if (TextUtils.equals(from, "GET_CODE")) {
            binding.tvPlaceholderTitle.setVisibility(View.INVISIBLE);
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
            binding.llScanDescription.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("BIND_SUPER_QRCODE", from)) {
            binding.tvPlaceholderTitle.setText("扫码牌绑定");
            binding.tvScanDescription.setText("请将物料二维码置于扫描框内");
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
        } else if (TextUtils.equals("FROM_BIND_FACE_DEVICE", from)) {
            binding.tvPlaceholderTitle.setText("扫码绑定");
            binding.tvScanDescription.setText("请将设备上的二维码置于扫描框内");
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
        } else if (TextUtils.equals("UNBIND_FACE_DEVICE", from)) {
            binding.tvPlaceholderTitle.setText("扫码解除绑定");
            binding.tvScanDescription.setText("请进入设备“设置”-“绑定信息”，点击解除绑定\n将设备上的二维码置于扫描框内进行解绑");
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
        } else if (TextUtils.equals("FROM_ASSEMBLE_COLLECTION", from)) {
            binding.tvPlaceholderTitle.setText("扫码收款");
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvHuabaiAmount.setText(getIntent().getStringExtra("INTENT_ASSEMBLE_AMOUNT"));
        } else if (TextUtils.equals("FROM_BIND_BOX", from)) {
            binding.tvPlaceholderTitle.setText("扫码绑定");
            binding.tvScanDescription.setText("请将设备上的二维码置于扫描框内");
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
        } else if (TextUtils.equals("FROM_BIND_ELLANIX_BOX", from)) {
            binding.tvPlaceholderTitle.setText("扫码绑定");
            binding.tvScanDescription.setText("请将设备上的二维码置于扫描框内");
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
        } else if (TextUtils.equals("FROM_UNBIND_BOX", from)) {
            binding.tvPlaceholderTitle.setText("扫码解除绑定");
            binding.tvScanDescription.setText("请进入设备“设置”-“绑定信息”，点击解除绑定\n将设备上的二维码置于扫描框内进行解绑");
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
        } else if (TextUtils.equals("FROM_UNBIND_ELLANIX_BOX", from)) {
            binding.tvPlaceholderTitle.setText("扫码解除绑定");
            binding.tvScanDescription.setText("请进入设备“设置”-“绑定信息”，点击解除绑定\n将设备上的二维码置于扫描框内进行解绑");
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
        } else if (TextUtils.equals("BIND_CLOUD_AUDIO", from) || TextUtils.equals("BIND_CLOUD_PRINTER", from)) {
            binding.tvPlaceholderTitle.setVisibility(View.INVISIBLE);
            binding.llPlaceholderCollectMoneyAmount.setVisibility(View.INVISIBLE);
            binding.tvCollectMoneyDetail.setVisibility(View.GONE);
            binding.tvCustomerScanMe.setVisibility(View.GONE);
            binding.tvScanDescription.setText("请扫描设备SN号旁边的小二维码");
            binding.tvTitle.setText("扫码绑定");
        }
        // Both are created once per screen. onResume and onPause resume and pause the timer,
        // onPause closes the beep manager, and onDestroy shuts the timer down.
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        // Moves the scan line from the top of its parent down to 90% of the parent's height, with
        // no horizontal movement. Each pass takes 4500 ms and then starts again from the top.
        TranslateAnimation scanLineAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        scanLineAnimation.setDuration(4500);
        scanLineAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        scanLineAnimation.setRepeatMode(Animation.RESTART); // 循环模式
        binding.captureScanLine.startAnimation(scanLineAnimation);
        UIUtil.adapteToolbar(binding.rlToolbar);
    }

    /**
     * A new CameraManager is built on every resume because onPause closed the previous driver.
     * handler is cleared so that initCamera creates a fresh CaptureActivityHandler. If the surface
     * survived the pause, the camera opens at once. Otherwise this screen registers as the
     * SurfaceHolder callback and surfaceCreated opens it.
     */
    @Override
    public void onResume() {
        super.onResume();
        cameraManager = new CameraManager(App.getInstance());
        handler = null;
        if (isHasSurface) {
            initCamera(binding.capturePreview.getHolder());
        } else {
            binding.capturePreview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    /**
     * The handler is shut down through quitSynchronously before closeDriver runs, and then cleared
     * so restartPreviewAfterDelay ignores requests until the next initCamera. The surface callback
     * is removed only when no surface exists. When a surface does exist, the callback stays
     * registered so that surfaceDestroyed can still clear isHasSurface.
     */
    @Override
    public void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        if (!isHasSurface) {
            binding.capturePreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // onPause only pauses the timer; this shuts it down for good.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Opens the camera the first time a surface appears. A null holder is only logged here. If it
     * is still passed on, initCamera throws IllegalStateException for it.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
     * camera on a destroyed surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isHasSurface = false;
    }

    /**
     * Handles one decoded code: it first resets the inactivity timer and beeps, then branches on
     * from. Modes that need the server show a loading dialog. They then either move to a confirm
     * or result screen and finish, or re-arm decoding two seconds later. The unbind modes first
     * compare the scan with the serial number they were opened for. The cloud device modes and all
     * other modes put the text under RESULT in the given bundle and return it with RESULT_OK.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        if (TextUtils.equals("BIND_SUPER_QRCODE", from)) {
            // Code-plate binding accepts only text that begins with the expected service address
            // prefix. Any other text shows a toast and re-arms decoding after 2000 ms without
            // calling the server.
            if (!rawResult.getText().startsWith("https://api.payvendor.example")) {
                ToastUtils.showShort("请扫描正确的收款码牌");
                Observable
                        .timer(2000, TimeUnit.MILLISECONDS)
                        .subscribe(new BaseObserver<Long>(this) {
                            @Override
                            public void onNext(Long aLong) {
                                super.onNext(aLong);
                                handler.restartPreviewAndDecode();
                            }
                        });
                // Returning here skips the key extraction and the validation call.
                return;
            }

            // The plate key is the piece StringUtil.split returns for separator key= and index 1.
            // That same value is sent for validation and then passed to ConfirmQrCodeActivity, so
            // the confirm screen works with the validated key.
            String key = StringUtil.split(rawResult.getText(), "key=", 1);
            ValidSuperQrcodeRequest request = new ValidSuperQrcodeRequest(key);
            RxRetrofit.getInstance()
                    .getService()
                    .validSuperQrcode(request)
                    .compose(new RxRetrofit.CommonTransformer<>())
                    .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                        Dialog dialog;

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            // A successful validation opens the confirm screen; the response body
                            // is not inspected.
                            super.onNext(response);
                            CommonGrayDialog.closeDialog(dialog);
                            Intent intent = new Intent(CaptureActivity.this, ConfirmQrCodeActivity.class);
                            intent.putExtra("FROM", "BIND_SUPER_QRCODE");
                            intent.putExtra("SUPER_QRCODE_KEY", key);
                            startActivity(intent);
                            // Finishing after starting the confirm screen makes this screen go
                            // through onPause, which releases the camera.
                            finish();
                        }

                        @Override
                        public void onError(BaseException e) {
                            // A failed validation leaves the screen open and re-arms decoding
                            // after two seconds.
                            super.onError(e);
                            CommonGrayDialog.closeDialog(dialog);
                            Observable
                                    .timer(2000, TimeUnit.MILLISECONDS)
                                    .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                        @Override
                                        public void onNext(Long aLong) {
                                            super.onNext(aLong);
                                            handler.restartPreviewAndDecode();
                                        }
                                    });
                        }
                    });
        } else if (TextUtils.equals(from, "FROM_BIND_FACE_DEVICE")) {
            // The whole scanned text is sent as the face device code to ask for the device's
            // status.
            FaceDeviceStatusRequest request = new FaceDeviceStatusRequest(rawResult.getText());
            RxRetrofit.getInstance()
                    .getService()
                    .faceDeviceStatus(request)
                    .compose(new RxRetrofit.CommonTransformer<>())
                    .subscribe(new BaseObserver<BaseResponse<FaceDeviceStatusResponse>>(this) {

                        Dialog dialog;

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                        }

                        @Override
                        public void onNext(BaseResponse<FaceDeviceStatusResponse> faceDeviceStatusResponseBaseResponse) {
                            super.onNext(faceDeviceStatusResponseBaseResponse);
                            CommonGrayDialog.closeDialog(dialog);
                            // Only a non-null body with status 0 leads to ConfirmFaceActivity,
                            // which receives the scanned code under FACE_DEVICE_CODE.
                            if (faceDeviceStatusResponseBaseResponse.getData() != null && faceDeviceStatusResponseBaseResponse.getData().getStatus() == 0) {
                                Intent intent = new Intent(CaptureActivity.this, ConfirmFaceActivity.class);
                                intent.putExtra("FACE_DEVICE_CODE", rawResult.getText());
                                intent.putExtra("FROM", "FROM_BIND_FACE_DEVICE");
                                startActivity(intent);
                                finish();
                            } else {
                                // The already-bound toast appears only when a body came back with
                                // a status other than 0. A null body re-arms decoding without any
                                // message.
                                if (faceDeviceStatusResponseBaseResponse.getData() != null)
                                ToastUtils.showShort("该设备已被绑定");
                                Observable
                                        .timer(2000, TimeUnit.MILLISECONDS)
                                        .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                            @Override
                                            public void onNext(Long aLong) {
                                                super.onNext(aLong);
                                                handler.restartPreviewAndDecode();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(BaseException e) {
                            // A failed status request re-arms decoding after two seconds, the same
                            // as the already-bound case.
                            super.onError(e);
                            CommonGrayDialog.closeDialog(dialog);
                            Observable
                                    .timer(2000, TimeUnit.MILLISECONDS)
                                    .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                        @Override
                                        public void onNext(Long aLong) {
                                            super.onNext(aLong);
                                            handler.restartPreviewAndDecode();
                                        }
                                    });
                        }
                    });
        } else if (TextUtils.equals(from, "UNBIND_FACE_DEVICE")) {
            // Unbinding proceeds only when the scan equals the FACE_DEVICE_CODE extra this screen
            // was opened with. TextUtils.equals treats a missing extra as unequal to any non-null
            // scan. A mismatch shows a toast and re-arms decoding through
            // restartPreviewAfterDelay.
            String faceDeviceCode = rawResult.getText();
            if (!TextUtils.equals(getIntent().getStringExtra("FACE_DEVICE_CODE"), faceDeviceCode)) {
                ToastUtils.showShort("扫码的机器sn码和此sn码不匹配");
                restartPreviewAfterDelay(2000);
                return;
            }
            unbindFaceDevice(faceDeviceCode);
        } else if (TextUtils.equals(from, "FROM_ASSEMBLE_COLLECTION")) {
            // The charge request uses the amount extra converted by AmountUtils.changeY2F, the
            // same conversion createQrcode applies.
            String goodsCoupon = AmountUtils.changeY2F(getIntent().getStringExtra("INTENT_ASSEMBLE_AMOUNT"));
            // The charge request carries the vendor, store and user ids from the login info, the
            // converted amount, the scanned payment code and the comment extra.
            ScanpayRequest scanpayRequest = new ScanpayRequest(UserUtils.getLoginInfo().getVendorinfo().getId(), UserUtils.getLoginInfo().getUserAtStore().getStoreId(), UserUtils.getLoginInfo().getUserInfo().getUserId(), goodsCoupon, rawResult.getText(), getIntent().getStringExtra("INTENT_ASSEMBLE_COMMENT"));
            RxRetrofit.getInstance()
                    .getService()
                    .createScanOrder(scanpayRequest)
                    .compose(new RxRetrofit.CommonTransformer<>())
                    .subscribe(new BaseObserver<BaseResponse<ScanpayResponse>>(this) {

                        Dialog dialog;

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                        }

                        @Override
                        public void onNext(BaseResponse<ScanpayResponse> scanpayResponseBaseResponse) {
                            super.onNext(scanpayResponseBaseResponse);
                            CommonGrayDialog.closeDialog(dialog);
                            // With no data there is no check value and no trade number, so only a
                            // toast is shown and scanning is re-armed.
                            if (scanpayResponseBaseResponse.getData() == null) {
                                ToastUtils.showShort("没有收到数据");
                                restartPreviewAfterDelay(2000);
                                return;
                            }

                            // Check "0" and "3" offer PassageActivity, and choosing it finishes
                            // this screen. Check "2" shows a dialog whose buttons only dismiss it.
                            // A dismissed dialog re-arms scanning (a finished screen no longer
                            // scans). Any other value is taken as an order to poll.
                            if (TextUtils.equals(scanpayResponseBaseResponse.getData().getCheck(), "0")) {
                                CustomDialog dialog = new CustomDialog(CaptureActivity.this, scanpayResponseBaseResponse.getMessage(), "去开通", true);
                                dialog.setListener(new CustomDialog.OnButtonClickListener() {
                                    @Override
                                    public void onSubmit() {
                                        dialog.dismiss();
                                        startActivity(new Intent(CaptureActivity.this, PassageActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setOnDismissListener(dialogInterface -> restartPreviewAfterDelay(2000));
                                dialog.show();
                            } else if (TextUtils.equals(scanpayResponseBaseResponse.getData().getCheck(), "2")) {
                                // This dialog is built with an empty button text and false, unlike
                                // the "0" and "3" dialogs, and neither of its buttons leaves the
                                // screen.
                                CustomDialog dialog = new CustomDialog(CaptureActivity.this, scanpayResponseBaseResponse.getMessage(), "", false);
                                dialog.setListener(new CustomDialog.OnButtonClickListener() {
                                    @Override
                                    public void onSubmit() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setOnDismissListener(dialogInterface -> restartPreviewAfterDelay(2000));
                                dialog.show();
                            } else if (TextUtils.equals(scanpayResponseBaseResponse.getData().getCheck(), "3")) {
                                CustomDialog dialog = new CustomDialog(CaptureActivity.this, scanpayResponseBaseResponse.getMessage(), "重新开通", true);
                                dialog.setListener(new CustomDialog.OnButtonClickListener() {
                                    @Override
                                    public void onSubmit() {
                                        dialog.dismiss();
                                        startActivity(new Intent(CaptureActivity.this, PassageActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setOnDismissListener(dialogInterface -> restartPreviewAfterDelay(2000));
                                dialog.show();
                            } else {
                                // 查询订单
                                Observable
                                        .interval(0, 2, TimeUnit.SECONDS)
                                        .subscribe(new BaseObserver<Long>(CaptureActivity.this) {

                                            // Loading dialog for the polling wait. It is separate
                                            // from the charge request's dialog, which was already
                                            // closed above.
                                            Dialog dialog;
                                            // Kept from onSubscribe so that the cancel listener
                                            // and the query callbacks can stop the interval.
                                            // volatile makes the write in onSubscribe visible to
                                            // callbacks that run on another thread.
                                            volatile Disposable disposable;

                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                super.onSubscribe(d);
                                                this.disposable = d;
                                                // The dialog is made cancellable so the wait can be
                                                // abandoned; the listener below decides what
                                                // cancelling does.
                                                dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "正在查询订单");
                                                dialog.setCancelable(true);
                                                // Cancelling the wait stops the queries; the next code can be scanned.
                                                dialog.setOnCancelListener(dialogInterface -> {
                                                    disposable.dispose();
                                                    restartPreviewAfterDelay(2000);
                                                });
                                            }

                                            // Runs on every tick of Observable.interval(0, 2,
                                            // SECONDS). The first query goes out at once and one
                                            // more follows every two seconds, for example at 0 s,
                                            // 2 s and 4 s. This continues until payment is seen or
                                            // the wait is cancelled, with no tick limit. Each tick
                                            // starts its own queryOrder for the charge's
                                            // outTradeNo, with an empty first field, so replies
                                            // can overlap.
                                            @Override
                                            public void onNext(Long aLong) {
                                                super.onNext(aLong);
                                                RxRetrofit.getInstance()
                                                        .getService()
                                                        .queryOrder(new QueryOrderRequestBody("", scanpayResponseBaseResponse.getData().getOutTradeNo()))
                                                        .compose(new RxRetrofit.CommonTransformer<>())
                                                        .subscribe(new BaseObserver<BaseResponse<QueryOrderResponseBody>>(CaptureActivity.this) {
                                                            @Override
                                                            public void onNext(BaseResponse<QueryOrderResponseBody> queryOrderResponseBody) {
                                                                super.onNext(queryOrderResponseBody);
                                                                // Only payStatus 1 ends polling; any other status
                                                                // waits for the next tick.
                                                                if (TextUtils.equals("1", queryOrderResponseBody.getData().getPayStatus())) {
                                                                    // Overlapping queries can each report payment. After
                                                                    // the first such reply disposes the interval, later
                                                                    // replies return here, so orderDetail is started
                                                                    // once.
                                                                    if (disposable.isDisposed()) {
                                                                        return;
                                                                    }
                                                                    CommonGrayDialog.closeDialog(dialog);
                                                                    // Disposing stops further ticks. Replies to queries
                                                                    // already sent still arrive, but they stop at the
                                                                    // isDisposed check.
                                                                    disposable.dispose();
                                                                    orderDetail(scanpayResponseBaseResponse.getData().getOutTradeNo());
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(BaseException e) {
                                                                // polling errors are ignored; the next tick retries
                                                            }
                                                        });
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(BaseException e) {
                            // A failed charge always re-arms decoding after two seconds. Error
                            // code 1006 also shows the same dialog as in createQrcode, whose
                            // submit button finishes the screen.
                            super.onError(e);
                            CommonGrayDialog.closeDialog(dialog);
                            Observable
                                    .timer(2000, TimeUnit.MILLISECONDS)
                                    .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                        @Override
                                        public void onNext(Long aLong) {
                                            super.onNext(aLong);
                                            handler.restartPreviewAndDecode();
                                        }
                                    });
                            if (TextUtils.equals(e.getCode(), "1006")) {
                                CustomDialog dialog = new CustomDialog(CaptureActivity.this, e.getDisplayMessage(), "去申诉", true);
                                dialog.setListener(new CustomDialog.OnButtonClickListener() {
                                    @Override
                                    public void onSubmit() {
                                        dialog.dismiss();
                                        Intent intent = new Intent(CaptureActivity.this, CommonWebViewActivity.class);
                                        intent.putExtra("type", 63993);
                                        intent.putExtra("url", String.format("https://www.payvendor.example/complain/#/?vendorId=%s&loginUserId=%s", UserUtils.getLoginInfo().getVendorinfo().getId(), UserUtils.getLoginInfo().getUserInfo().getUserId()));
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });
        } else if (TextUtils.equals(from, "FROM_BIND_BOX")) {
            // Box binding sends the scanned serial number to boxStatus and follows the face-device
            // rules. Only a non-null body with status 0 opens ConfirmBoxActivity with the serial
            // as BOX_SN. A null body re-arms silently, any other status toasts and re-arms, and a
            // request error re-arms.
            String sn = rawResult.getText();
            IntelligentBoxStatusRequest request = new IntelligentBoxStatusRequest(sn);
            RxRetrofit.getInstance()
                    .getService()
                    .boxStatus(request)
                    .compose(new RxRetrofit.CommonTransformer<>())
                    .subscribe(new BaseObserver<BaseResponse<IntelligentBoxStatusResponse>>(this) {

                        Dialog dialog;

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                        }

                        @Override
                        public void onNext(BaseResponse<IntelligentBoxStatusResponse> intelligentBoxStatusResponseBaseResponse) {
                            super.onNext(intelligentBoxStatusResponseBaseResponse);
                            CommonGrayDialog.closeDialog(dialog);
                            if (intelligentBoxStatusResponseBaseResponse.getData() != null && intelligentBoxStatusResponseBaseResponse.getData().getStatus() == 0) {
                                Intent intent = new Intent(CaptureActivity.this, ConfirmBoxActivity.class);
                                intent.putExtra("FROM", "FROM_BIND_BOX");
                                intent.putExtra("BOX_SN", sn);
                                startActivity(intent);
                                finish();
                            } else {
                                if (intelligentBoxStatusResponseBaseResponse.getData() != null)
                                ToastUtils.showShort("该设备已被绑定");
                                Observable
                                        .timer(2000, TimeUnit.MILLISECONDS)
                                        .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                            @Override
                                            public void onNext(Long aLong) {
                                                super.onNext(aLong);
                                                handler.restartPreviewAndDecode();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(BaseException e) {
                            super.onError(e);
                            CommonGrayDialog.closeDialog(dialog);
                            Observable
                                    .timer(2000, TimeUnit.MILLISECONDS)
                                    .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                        @Override
                                        public void onNext(Long aLong) {
                                            super.onNext(aLong);
                                            handler.restartPreviewAndDecode();
                                        }
                                    });
                        }
                    });
        } else if (TextUtils.equals(from, "FROM_BIND_ELLANIX_BOX")) {
            // The second box type repeats the box-binding flow with its own status call and
            // confirm screen. It passes the serial under BOX_SN together with its own FROM value.
            String sn = rawResult.getText();
            EllanixBoxStatusRequest request = new EllanixBoxStatusRequest(sn);
            RxRetrofit.getInstance()
                    .getService()
                    .ellanixBoxStatus(request)
                    .compose(new RxRetrofit.CommonTransformer<>())
                    .subscribe(new BaseObserver<BaseResponse<EllanixBoxStatusResponse>>(this) {

                        Dialog dialog;

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                        }

                        @Override
                        public void onNext(BaseResponse<EllanixBoxStatusResponse> ellanixBoxStatusResponseBaseResponse) {
                            super.onNext(ellanixBoxStatusResponseBaseResponse);
                            CommonGrayDialog.closeDialog(dialog);
                            if (ellanixBoxStatusResponseBaseResponse.getData() != null && ellanixBoxStatusResponseBaseResponse.getData().getStatus() == 0) {
                                Intent intent = new Intent(CaptureActivity.this, ConfirmEllanixBoxActivity.class);
                                intent.putExtra("FROM", "FROM_BIND_ELLANIX_BOX");
                                intent.putExtra("BOX_SN", sn);
                                startActivity(intent);
                                finish();
                            } else {
                                if (ellanixBoxStatusResponseBaseResponse.getData() != null)
                                ToastUtils.showShort("该设备已被绑定");
                                Observable
                                        .timer(2000, TimeUnit.MILLISECONDS)
                                        .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                            @Override
                                            public void onNext(Long aLong) {
                                                super.onNext(aLong);
                                                handler.restartPreviewAndDecode();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(BaseException e) {
                            super.onError(e);
                            CommonGrayDialog.closeDialog(dialog);
                            Observable
                                    .timer(2000, TimeUnit.MILLISECONDS)
                                    .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                        @Override
                                        public void onNext(Long aLong) {
                                            super.onNext(aLong);
                                            handler.restartPreviewAndDecode();
                                        }
                                    });
                        }
                    });
        } else if (TextUtils.equals(from, "FROM_UNBIND_BOX")) {
            // Box unbinding checks the scan against the BOX_SN extra the same way the face-device
            // unbind branch does, before calling unbindBox.
            String boxSn = rawResult.getText();
            if (!TextUtils.equals(getIntent().getStringExtra("BOX_SN"), boxSn)) {
                ToastUtils.showShort("扫描的机器sn码和此sn码不匹配");
                restartPreviewAfterDelay(2000);
                return;
            }
            unbindBox(boxSn);
        } else if (TextUtils.equals(from, "FROM_UNBIND_ELLANIX_BOX")) {
            // Same serial check against BOX_SN as above, then the unbind call for the second box
            // type.
            String boxSn = rawResult.getText();
            if (!TextUtils.equals(getIntent().getStringExtra("BOX_SN"), boxSn)) {
                ToastUtils.showShort("扫描的机器sn码和此sn码不匹配");
                restartPreviewAfterDelay(2000);
                return;
            }
            unbindEllanixBox(boxSn);
        } else if (TextUtils.equals(from, "BIND_CLOUD_AUDIO") || TextUtils.equals(from, "BIND_CLOUD_PRINTER")) {
            // Text containing http is refused with a long toast, and decoding re-arms after two
            // seconds. Only other text is returned to the caller.
            if (rawResult.getText().contains("http")) {
                ToastUtils.showLong("请扫描设备SN号旁边的小二维码");
                Observable
                        .timer(2000, TimeUnit.MILLISECONDS)
                        .subscribe(new BaseObserver<Long>(this) {
                            @Override
                            public void onNext(Long aLong) {
                                super.onNext(aLong);
                                handler.restartPreviewAndDecode();
                            }
                        });
                return;
            }
            Intent resultIntent = new Intent();
            // The text is added under RESULT to the bundle passed in, so the caller receives
            // whatever that bundle already held plus the scan.
            bundle.putString("RESULT", rawResult.getText());
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            // Fallback for all other modes, including the empty mode, the cash modes and GET_CODE.
            // The result goes back the same way, without any check of the text.
            Intent resultIntent = new Intent();
            bundle.putString("RESULT", rawResult.getText());
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Loads the details of a paid order, opens PayResultActivity with them and finishes this
     * screen. It is called from the polling loop once payStatus 1 is seen. On failure only the
     * loading dialog closes: polling has already stopped and this method re-arms nothing.
     */
    final void orderDetail(String orderId) {
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest(orderId);
        RxRetrofit.getInstance()
                .getService()
                .orderDetail(orderDetailRequest)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<OrderDetailResponse>>(this) {

                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<OrderDetailResponse> orderDetailResponse) {
                        super.onNext(orderDetailResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        // The order detail object from the response is put into the intent under
                        // ORDER_DETAIL.
                        startActivity(new Intent(CaptureActivity.this, PayResultActivity.class).putExtra("ORDER_DETAIL", orderDetailResponse.getData()));
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * Sends the unbind call for a box whose serial already matched BOX_SN. On success the server
     * message is shown as a toast and the screen finishes. On failure decoding re-arms after two
     * seconds so the box code can be scanned again.
     */
    private void unbindBox(String boxSn) {
        UnbindBoxRequest request = new UnbindBoxRequest(boxSn);
        RxRetrofit.getInstance()
                .getService()
                .unbindBox(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<UnbindBoxResponse>>(this) {

                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<UnbindBoxResponse> unbindBoxResponseBaseResponse) {
                        super.onNext(unbindBoxResponseBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(unbindBoxResponseBaseResponse.getMessage());
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                        Observable
                                .timer(2000, TimeUnit.MILLISECONDS)
                                .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                    @Override
                                    public void onNext(Long aLong) {
                                        super.onNext(aLong);
                                        handler.restartPreviewAndDecode();
                                    }
                                });
                    }
                });
    }

    /**
     * Same flow as unbindBox for the second box type, with its own request and service call.
     */
    private void unbindEllanixBox(String boxSn) {
        UnbindEllanixBoxRequest request = new UnbindEllanixBoxRequest(boxSn);
        RxRetrofit.getInstance()
                .getService()
                .unbindEllanixBox(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<UnbindEllanixBoxResponse>>(this) {

                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<UnbindEllanixBoxResponse> unbindEllanixBoxResponseBaseResponse) {
                        super.onNext(unbindEllanixBoxResponseBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(unbindEllanixBoxResponseBaseResponse.getMessage());
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                        Observable
                                .timer(2000, TimeUnit.MILLISECONDS)
                                .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                    @Override
                                    public void onNext(Long aLong) {
                                        super.onNext(aLong);
                                        handler.restartPreviewAndDecode();
                                    }
                                });
                    }
                });
    }

    /**
     * Same flow as unbindBox for a face device. The request also carries the logged-in vendor id.
     */
    private void unbindFaceDevice(String faceDeviceCode) {
        UnbindFaceDeviceRequest request = new UnbindFaceDeviceRequest(faceDeviceCode, UserUtils.getLoginInfo().getVendorinfo().getId());
        RxRetrofit.getInstance()
                .getService()
                .unbindFaceDevice(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<UnbindFaceDeviceResponse>>(this) {

                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(CaptureActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<UnbindFaceDeviceResponse> unbindFaceDeviceResponseBaseResponse) {
                        super.onNext(unbindFaceDeviceResponseBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(unbindFaceDeviceResponseBaseResponse.getMessage());
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                        Observable
                                .timer(2000, TimeUnit.MILLISECONDS)
                                .subscribe(new BaseObserver<Long>(CaptureActivity.this) {
                                    @Override
                                    public void onNext(Long aLong) {
                                        super.onNext(aLong);
                                        handler.restartPreviewAndDecode();
                                    }
                                });
                    }
                });
    }


    /**
     * Initialize the camera
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder is rejected before the try block, so this IllegalStateException is not
        // caught by the handlers below.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // When the driver is already open, the method returns early and keeps the current handler
        // and crop rectangle.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        // initCrop reads the camera resolution, so it runs after openDriver. Any IOException or
        // RuntimeException here ends in the error dialog. That includes an ArithmeticException
        // from initCrop when the container has zero width or height.
        try {
            cameraManager.openDriver(surfaceHolder);
            // 解码模式
            if (handler == null) {
                // A handler is created only when none exists. onResume clears it, so each resume
                // gets a new one.
                handler = new CaptureActivityHandler(this, cameraManager, 768);
            }
            initCrop();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    /**
     * Shows the camera error alert. The OK button and cancelling the alert both finish the screen,
     * so it does not stay open without a camera.
     */
    private void displayFrameworkBugMessageAndExit() {
        // camera error
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("相机打开出错，请稍后重试");
        builder.setPositiveButton("确定", (dialog, which) -> finish());
        builder.setOnCancelListener(dialog -> finish());
        builder.show();
    }

    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            // R.id.restart_preview is posted after delayMS. While handler is null, as after
            // onPause, the request is dropped rather than queued.
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    /**
     * Returns null until initCrop has run.
     */
    public Rect getCropRect() {
        return mCropRect;
    }

    /**
     * Maps the on-screen scan frame into camera-frame pixels. The camera resolution's y is taken
     * as the width and its x as the height, so the frame is treated as portrait. Each coordinate
     * is scaled by camera size over container size, multiplying first and then dividing with
     * integer division, so fractions are dropped.
     */
    private void initCrop() {
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        binding.captureCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // getLocationInWindow measures from the window top, so the status bar height is subtracted
        // to measure from below the status bar. When getStatusBarHeight falls back to 0, the
        // window offset is used as it is.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = binding.captureCropView.getWidth();
        int cropHeight = binding.captureCropView.getHeight();

        /** 获取布局容器的宽高 */
        int containerWidth = binding.captureContainer.getWidth();
        // Example: resolution 1920x1080 gives cameraWidth 1080 and cameraHeight 1920. Take a
        // 1080x2160 container, a 600x600 frame at window (240, 600) and a 60 px status bar, so
        // cropTop is 540. Then x = 240, y = 540*1920/2160 = 480, width = 600, height =
        // 1152000/2160 = 533, giving Rect(240, 480, 840, 1013). A zero container size throws
        // ArithmeticException.
        int containerHeight = binding.captureContainer.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;

        /** 生成最终的截取的矩形 */
        mCropRect = new Rect(x, y, width + x, height + y);
    }

    /**
     * Looks up the internal status_bar_height dimension by reflection. It loads
     * com.android.internal.R$dimen, reads the field's value as a resource id and returns that
     * dimension in pixels. Any exception on the way, such as a missing class or field, is printed
     * and 0 is returned.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object instance = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            // The field value is turned into an int resource id through toString and parseInt.
            int resourceId = Integer.parseInt(field.get(instance).toString());
            return getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
