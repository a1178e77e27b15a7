/*
 * Lets the logged-in user confirm their current phone number with an SMS code before changing it.
 * The screen shows that number, and the get-code button starts in the sent state. getAuthCode
 * re-requests a code and moves the button through sending, sent or normal as the request runs.
 * Once the code view is full, the typed code goes to UpdatePhoneConfirmActivity. An event with
 * code 165 closes the screen.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityUpdatePhoneVerifyBinding;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.util.RegularExpressionUtil;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.AuthCodeView;
import com.ellanix.happypay.widget.GetAuthCodeTextView;

import io.reactivex.disposables.Disposable;

public class UpdatePhoneVerifyActivity extends BaseActivity {

    private ActivityUpdatePhoneVerifyBinding binding;
    private ImageView ivBack;
    private GetAuthCodeTextView tvGetAuthCode;
    private TextView tvAuthCodeSended;
    private AuthCodeView etAuthCode;

    @Override
    protected View getContentView() {
        binding = ActivityUpdatePhoneVerifyBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        // Every event first goes to the base handler; only code 165 also finishes this screen.
        if (event.getCode() == 165) {
            finish();
        }
    }

    @Override
    protected void init(Intent intent) {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvGetAuthCode = findViewById(R.id.tv_get_auth_code);
        tvGetAuthCode.setOnClickListener(this);
        // The button opens in SENDED rather than NORMAL, so no request is made here; a new code is
        // requested only when the user taps it.
        tvGetAuthCode.setState(GetAuthCodeTextView.State.SENDED);
        tvAuthCodeSended = findViewById(R.id.tv_auth_code_sended);
        tvAuthCodeSended.setText(getString(R.string.send_auth_code_successfully, UserUtils.getLoginInfo().getUserInfo().getPhone()));
        etAuthCode = findViewById(R.id.et_auth_code);
        etAuthCode.setOnCompleteListener(new AuthCodeView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                // The code is read from the view's text rather than from the content argument, and
                // the next screen receives it under AUTH_CODE; this screen stays open behind it.
                startActivity(new Intent(UpdatePhoneVerifyActivity.this, UpdatePhoneConfirmActivity.class)
                        .putExtra("AUTH_CODE", etAuthCode.getText().toString()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_auth_code:
                // The request is built from the stored login's phone and vendor id plus the fixed
                // type "22", so getLoginInfo() must already hold user and vendor info.
                getAuthCode(new AuthCodeRequest(UserUtils.getLoginInfo().getUserInfo().getPhone(), UserUtils.getLoginInfo().getVendorinfo().getId(), "22"));
                break;
        }
    }

    /**
     * Checks the phone first, then sends the request, tying the button's state to the request's
     * progress.
     */
    protected void getAuthCode(AuthCodeRequest request) {
        // A phone that fails the pattern check only gets a toast: no request is made and the
        // button keeps its current state.
        if (!RegularExpressionUtil.isPhone(request.getPhone())) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        RxRetrofit.getInstance().getService().getAuthCode(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<String>>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // SENDING is set as soon as the request is subscribed, before any reply.
                        tvGetAuthCode.setState(GetAuthCodeTextView.State.SENDING);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        // On a successful reply the button returns to SENDED.
                        tvGetAuthCode.setState(GetAuthCodeTextView.State.SENDED);
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure the button goes back to NORMAL so the user can ask again.
                        tvGetAuthCode.setState(GetAuthCodeTextView.State.NORMAL);
                    }
                });
    }

}
