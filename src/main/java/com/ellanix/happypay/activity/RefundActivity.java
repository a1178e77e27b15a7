/*
 * Shows the amount and trade number of the order passed in as a Parcelable, and refunds it using a
 * verification code. One button asks the server to send a code and moves the GetAuthCodeTextView
 * through its SENDING, SENDED and NORMAL states. The other button sends a refund request with the
 * order's trade number, its full amount and the typed code. A successful refund shows the server's
 * message, sets RESULT_OK and closes the screen; both requests use the order field read in init.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.OrderDetailResponse;
import com.ellanix.happypay.model.RefundAuthCodeRequestBody;
import com.ellanix.happypay.model.RefundAuthCodeResponseBody;
import com.ellanix.happypay.model.RefundRequest;
import com.ellanix.happypay.model.RefundResponseBody;
import com.ellanix.happypay.util.MoneyUnitTransformUtil;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.widget.GetAuthCodeTextView;

import io.reactivex.disposables.Disposable;

/**
 * Refunds the whole ORDER_DETAIL order: a refund code is sent to the merchant's phone, and the
 * refund is submitted once with it. RESULT_OK tells OrderDetailActivity to reload.
 */
public class RefundActivity extends BaseActivity {

    /**
     * Read once in init from the ORDER_DETAIL extra. Both requests take the trade number from
     * here, and the refund also takes its amount.
     */
    private OrderDetailResponse order;
    private EditText etAuthCode;
    private GetAuthCodeTextView tvGetAuthCode;
    private TextView tvRefund;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_refund, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // The order must be present, because its amount string is parsed right after as an integer
        // in fen for display. A missing extra or a non-numeric amount fails here.
        order = intent.getParcelableExtra("ORDER_DETAIL");
        ((TextView) findViewById(R.id.tv_amount)).setText("￥ " + MoneyUnitTransformUtil.fen2yuan(Integer.parseInt(order.getAmount())));
        ((TextView) findViewById(R.id.tv_order_no)).setText(order.getOutTradeNo());
        etAuthCode = findViewById(R.id.et_auth_code);
        tvGetAuthCode = findViewById(R.id.tv_get_auth_code);
        tvRefund = findViewById(R.id.tv_refund);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvGetAuthCode.setOnClickListener(this);
        tvRefund.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_auth_code:
                getRefundAuthCode();
                break;
            case R.id.tv_refund:
                // The code is trimmed before the empty check, so spaces alone count as empty and
                // no leading or trailing spaces are sent.
                String authCode = etAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showShort("请输入退款验证码");
                    return;
                }
                refund(authCode);
                break;
        }
    }

    private void getRefundAuthCode() {
        // The code button's state follows this request: SENDING on subscribe, SENDED on success,
        // and back to NORMAL on error so the code can be requested again.
        RxRetrofit.getInstance().getService().getRefundAuthCode(new RefundAuthCodeRequestBody(order.getOutTradeNo()))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<RefundAuthCodeResponseBody>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        tvGetAuthCode.setState(GetAuthCodeTextView.State.SENDING);
                    }

                    @Override
                    public void onNext(BaseResponse<RefundAuthCodeResponseBody> response) {
                        super.onNext(response);
                        tvGetAuthCode.setState(GetAuthCodeTextView.State.SENDED);
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        tvGetAuthCode.setState(GetAuthCodeTextView.State.NORMAL);
                    }
                });
    }

    /**
     * Sent once, never retried: the button stays disabled while the request is out.
     */
    private void refund(String authCode) {
        RxRetrofit.getInstance().getService().refund(new RefundRequest(order.getOutTradeNo(), order.getAmount(), authCode))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<RefundResponseBody>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Disabling the button on subscribe stops a second tap from sending
                        // another refund while this one is still out.
                        tvRefund.setEnabled(false);
                        dialog = CommonGrayDialog.createLoadingDialog(RefundActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<RefundResponseBody> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // The toast shows the server's own message, not fixed text.
                        ToastUtils.showShort(response.getMessage());
                        // RESULT_OK is set before finish so that the caller receives it.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                        // The button is re-enabled only on error, so the merchant can correct the
                        // code and submit again; on success the screen closes instead.
                        tvRefund.setEnabled(true);
                    }
                });
    }
}
