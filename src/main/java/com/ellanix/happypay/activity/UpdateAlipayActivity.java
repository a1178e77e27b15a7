/*
 * Lets the user set the Alipay account. The get-code button asks for an SMS code, and submit
 * checks the three fields before sending updateAlipay. Only a successful response changes local
 * state: the account the server returns is written into the saved login info before the screen
 * closes. Failures leave the screen open with its input.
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
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.UpdateAlipayRequest;
import com.ellanix.happypay.model.UpdateAlipayResponse;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.widget.GetAuthCodeTextView;

import io.reactivex.disposables.Disposable;

/**
 * Binds or changes the Alipay account that red packets are paid to; the title is the string
 * resource in the int extra "UPDATE_ALIPAY_TITLE". The SMS code goes to the user's phone. On
 * success the account is saved into the login info and the result is RESULT_OK.
 */
public class UpdateAlipayActivity extends BaseActivity {
    /** The code's purpose as getAuthCode sends it for the Alipay account. */
    private static final String AUTH_CODE_TYPE = "21";

    private EditText etAlipayAccount;
    private EditText etAlipayName;
    private EditText etAuthCode;
    /**
     * Also handed to getAuthCode with each code request, along with the request itself.
     */
    private GetAuthCodeTextView tvGetAuthCode;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_update_alipay, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getIntExtra("UPDATE_ALIPAY_TITLE", R.string.set_alipay));
        findViewById(R.id.iv_back).setOnClickListener(this);
        etAlipayAccount = findViewById(R.id.et_alipay_account);
        etAlipayName = findViewById(R.id.et_alipay_name);
        etAuthCode = findViewById(R.id.et_auth_code);
        tvGetAuthCode = findViewById(R.id.tv_get_auth_code);
        tvGetAuthCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_auth_code:
                LoginResponse info = UserUtils.getLoginInfo();
                // Sends the stored phone rather than a typed one, together with the vendor id and
                // AUTH_CODE_TYPE.
                getAuthCode(new AuthCodeRequest(info.getUserInfo().getPhone(), info.getVendorinfo().getId(), AUTH_CODE_TYPE), tvGetAuthCode);
                break;
            case R.id.tv_submit:
                updateAlipay();
                break;
        }
    }

    /**
     * Fields are trimmed first, so input made only of spaces counts as empty. Checks stop at the
     * first blank field, in the order account, name, code, each with its own toast.
     */
    private void updateAlipay() {
        String account = etAlipayAccount.getText().toString().trim();
        String name = etAlipayName.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入支付宝实名姓名");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Nothing local checks the code's length or the account's format; the request carries the
        // trimmed text as typed.
        RxRetrofit.getInstance().getService().updateAlipay(new UpdateAlipayRequest(account, name, authCode))
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<UpdateAlipayResponse>>())
                .subscribe(new BaseObserver<BaseResponse<UpdateAlipayResponse>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(UpdateAlipayActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<UpdateAlipayResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        LoginResponse info = UserUtils.getLoginInfo();
                        // Stores the account as the server returned it, which may differ from the
                        // typed text.
                        info.getThirdacntinfo().setAlipayAccount(response.getData().getAlipayAccount());
                        UserUtils.saveLoginInfo(info);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        // On error the screen stays open with the fields kept, so the user can
                        // retry.
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
