/*
 * Second step of changing the login phone: the user types a new phone, requests a code to it and
 * submits. updatePhone sends the old phone from the saved login info, the new phone, the code
 * carried in by the intent and the new code. Local data changes only after the server accepts; on
 * failure the screen and the saved phone stay as they were.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.UpdatePhoneRequest;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.widget.GetAuthCodeTextView;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Step 2 of changing the phone: the new phone and the code sent to it, with the old phone's code
 * from the "AUTH_CODE" extra. On success the login info gets the new phone, Event 165 closes
 * UpdatePhoneVerifyActivity, and this screen finishes.
 */
public class UpdatePhoneConfirmActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etAuthCode;
    private GetAuthCodeTextView tvGetAuthCode;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_update_phone_confirm, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        etPhone = findViewById(R.id.et_phone);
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
                // Sends the phone field's trimmed text as it stands at tap time, with type "22";
                // an empty field is still sent.
                getAuthCode(new AuthCodeRequest(etPhone.getText().toString().trim(),
                        UserUtils.getLoginInfo().getVendorinfo().getId(), "22"), tvGetAuthCode);
                break;
            case R.id.tv_submit:
                updatePhone();
                break;
        }
    }

    /**
     * Checks that the new phone and the code are not blank, in that order, and stops with a toast
     * at the first blank one.
     */
    private void updatePhone() {
        String newPhone = etPhone.getText().toString().trim();
        String newCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showShort("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // getStringExtra gives null when the caller passed no AUTH_CODE, and that null goes into
        // the request unchanged.
        UpdatePhoneRequest request = new UpdatePhoneRequest(UserUtils.getLoginInfo().getUserInfo().getPhone(), newPhone,
                getIntent().getStringExtra("AUTH_CODE"), newCode);
        RxRetrofit.getInstance().getService().updatePhone(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<String>>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(UpdatePhoneConfirmActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        LoginResponse info = UserUtils.getLoginInfo();
                        // newPhone is the trimmed value captured when submit was tapped, so edits
                        // made to the field during the request do not change what is saved.
                        info.getUserInfo().setPhone(newPhone);
                        UserUtils.saveLoginInfo(info);
                        // Posted before finish, with no payload; the code alone tells listeners
                        // that the phone change went through.
                        EventBus.getDefault().post(new Event<>(165, null));
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
