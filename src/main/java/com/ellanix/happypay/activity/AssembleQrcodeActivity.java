/*
 * Shows a payment QR code built from the Parcelable in the intent, together with the amount, and
 * polls the order every 2 seconds until it reports paid. Once paid, polling stops, orderDetail
 * fetches the order and opens PayResultActivity, and this screen finishes. Separately, every
 * resume re-checks cloud status to set the two icons and the badge; the clickable icons open
 * PassageActivity. The qrcode field, set in init, supplies both the QR content and the trade
 * number the poll sends.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityAssembleQrcodeBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CheckCloudStatusRequest;
import com.ellanix.happypay.model.CheckCloudStatusResponse;
import com.ellanix.happypay.model.CreateQrcodeResponse;
import com.ellanix.happypay.model.OrderDetailRequest;
import com.ellanix.happypay.model.OrderDetailResponse;
import com.ellanix.happypay.model.QueryCloudPayDataRequest;
import com.ellanix.happypay.model.QueryCloudPayResponse;
import com.ellanix.happypay.model.QueryOrderRequestBody;
import com.ellanix.happypay.model.QueryOrderResponseBody;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.QrCodeUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AssembleQrcodeActivity extends BaseActivity {
    /**
     * Read from the "ASSEMBLE_QRCODE" extra in init; if the extra is absent this is null and init
     * fails when it reads the QR content.
     */
    private CreateQrcodeResponse qrcode;
    private ActivityAssembleQrcodeBinding binding;

    @Override
    protected View getContentView() {
        // Every other method reads binding, so this must run before init and onResume touch any
        // view.
        binding = ActivityAssembleQrcodeBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only at start, so coming back from PassageActivity refreshes
        // the icons and badge.
        getCloudPayStatus();
    }

    /**
     * Status -1 greys out both icons and shows the badge. Otherwise each flag equal to "1" shows
     * the enabled icon and makes it unclickable, and any other value shows the disabled icon and
     * keeps it clickable. Clickable icons lead to PassageActivity through onClick.
     */
    private void getCloudPayStatus() {
        CheckCloudStatusRequest request = new CheckCloudStatusRequest();
        RxRetrofit.getInstance().getService().checkCloudStatus(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<CheckCloudStatusResponse>>(AssembleQrcodeActivity.this) {
                    @Override
                    public void onNext(BaseResponse<CheckCloudStatusResponse> response) {
                        super.onNext(response);
                        // Status and flags are read straight from the data, so the response must
                        // carry a data object.
                        CheckCloudStatusResponse data = response.getData();
                        if (data.getStatus() == -1) {
                            binding.ivSuperWx.setImageResource(R.drawable.icon_super_qrcode_wxpay_disabled);
                            binding.ivSuperWx.setClickable(true);
                            binding.ivSuperYsf.setImageResource(R.drawable.icon_super_qrcode_cloudpay_disabled);
                            binding.ivSuperYsf.setClickable(true);
                            findViewById(R.id.iv_super_qrcode_badge).setVisibility(View.VISIBLE);
                        } else {
                            if (TextUtils.equals(data.getWxFlag(), "1")) {
                                binding.ivSuperWx.setImageResource(R.drawable.icon_super_qrcode_wxpay);
                                binding.ivSuperWx.setClickable(false);
                                findViewById(R.id.iv_super_qrcode_badge).setVisibility(View.GONE);
                            } else {
                                binding.ivSuperWx.setImageResource(R.drawable.icon_super_qrcode_wxpay_disabled);
                                binding.ivSuperWx.setClickable(true);
                                findViewById(R.id.iv_super_qrcode_badge).setVisibility(View.VISIBLE);
                            }
                            // This check runs after the WeChat one, so its branch makes the final
                            // badge call. The badge ends up visible when either flag is not "1".
                            if (TextUtils.equals(data.getYsfFlag(), "1")) {
                                binding.ivSuperYsf.setImageResource(R.drawable.icon_super_qrcode_cloudpay);
                                binding.ivSuperYsf.setClickable(false);
                                findViewById(R.id.iv_super_qrcode_badge).setVisibility(TextUtils.equals(data.getWxFlag(), "1") ? View.GONE : View.VISIBLE);
                            } else {
                                binding.ivSuperYsf.setImageResource(R.drawable.icon_super_qrcode_cloudpay_disabled);
                                binding.ivSuperYsf.setClickable(true);
                                findViewById(R.id.iv_super_qrcode_badge).setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Empty and without super, so a failed check leaves the icons as they were and
                    // skips BaseObserver's own error handling.
                    @Override
                    public void onError(BaseException e) {
                    }
                });
    }


    @Override
    protected void init(Intent intent) {
        qrcode = intent.getParcelableExtra("ASSEMBLE_QRCODE");
        // The amount comes from the "INTENT_ASSEMBLE_AMOUNT" extra as text, so "12.50" shows as "￥
        // 12.50".
        binding.tvAmount.setText(String.format("￥ %1$s", getIntent().getStringExtra("INTENT_ASSEMBLE_AMOUNT")));
        binding.tvScan.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        // The code is drawn as a square 180dp bitmap, converted to pixels for this screen's
        // density.
        Bitmap bitmap = QrCodeUtils.generateBitmap(qrcode.getQrCode(), DensityUtils.dp2px(this, 180), DensityUtils.dp2px(this, 180));
        binding.ivQrcode.setImageBitmap(bitmap);
        binding.ivSuperWx.setOnClickListener(this);
        binding.ivSuperYsf.setOnClickListener(this);
        UIUtil.adapteToolbar(findViewById(R.id.rl_toolbar));

        // Polling starts once per init, not per resume, so it keeps running while the screen is in
        // the background.
        loopQueryOrderStatus();
    }

    /**
     * 每隔2秒去检查支付状态
     */
    private void loopQueryOrderStatus() {
        // interval ticks 0, 1, 2… with the first tick after 2 seconds. Each tick sends a new
        // queryOrder whether or not the previous one has answered, so several queries can be in
        // flight at once.
        Observable.interval(2000, TimeUnit.MILLISECONDS)
                .subscribe(new BaseObserver<Long>(AssembleQrcodeActivity.this) {
                    // Holds the interval's subscription so a paid response can stop further ticks;
                    // volatile because it is written on subscribe and read from the request
                    // callback.
                    volatile Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        // Queries by the trade number of the code on screen, with an empty first
                        // field.
                        RxRetrofit.getInstance().getService().queryOrder(new QueryOrderRequestBody("", qrcode.getTradeNo()))
                                .compose(new RxRetrofit.CommonTransformer<>())
                                .subscribe(new BaseObserver<BaseResponse<QueryOrderResponseBody>>(AssembleQrcodeActivity.this) {
                                    @Override
                                    public void onNext(BaseResponse<QueryOrderResponseBody> response) {
                                        super.onNext(response);
                                        //1已付款
                                        if (TextUtils.equals(response.getData().getPayStatus(), "1")) {
                                            // With overlapping queries, a second paid answer can
                                            // arrive after the first has disposed the timer;
                                            // returning here keeps orderDetail from starting
                                            // twice.
                                            if (disposable.isDisposed()) {
                                                return;
                                            }
                                            disposable.dispose();
                                            //跳转到收款成功
                                            orderDetail(response.getData().getOutTradeNo());
                                        }
                                    }

                                    // Errors are ignored, so the next tick simply retries.
                                    @Override
                                    public void onError(BaseException e) {

                                    }
                                });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_scan has no break and falls through to iv_back, so both close the screen.
        switch (v.getId()) {
            case R.id.tv_scan:
                //扫码付款
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_super_wx:
            case R.id.iv_super_ysf:
                // Both icons lead to the same screen; only clickable (disabled-looking) icons
                // reach here.
                startActivity(new Intent(this, PassageActivity.class));
                break;
        }
    }

    //云闪付开通信息接口调用
    private void getCloudPayRegisterInfo() {
        // A loading dialog opens at subscribe and is closed in onNext and again in onFinish, so it
        // is dismissed on both success and failure. The response body is not read.
        QueryCloudPayDataRequest request = new QueryCloudPayDataRequest();
        RxRetrofit.getInstance().getService().queryCloudPayData(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<QueryCloudPayResponse>>(this) {
                    private Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(AssembleQrcodeActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<QueryCloudPayResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);

                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    //订单详情请求
    private void orderDetail(String orderNo) {
        // orderNo is the outTradeNo from the paid query response, not the trade number that was
        // polled.
        OrderDetailRequest request = new OrderDetailRequest(orderNo);
        RxRetrofit.getInstance().getService().orderDetail(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<OrderDetailResponse>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<OrderDetailResponse> response) {
                        super.onNext(response);
                        // The order data travels as the "ORDER_DETAIL" extra, with "FROM" set to
                        // "CASH_PAY_SUCCESS" to tell PayResultActivity where it came from.
                        Intent intent = new Intent(AssembleQrcodeActivity.this, PayResultActivity.class);
                        intent.putExtra("FROM", "CASH_PAY_SUCCESS");
                        intent.putExtra("ORDER_DETAIL", response.getData());
                        startActivity(intent);
                        // Finishing here means back from the result screen does not return to the
                        // QR code.
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                    }
                });
    }
}
