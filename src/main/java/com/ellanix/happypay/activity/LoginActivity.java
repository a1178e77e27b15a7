/*
 * Checks the phone and password fields, sends a password-type login request, and on success saves
 * the returned login data and opens the next screen. init wires the views and the click listener,
 * and onClick passes the login button to login(). login() sends one request, and its observer
 * shows a loading dialog from subscription until the reply or an error arrives. The saved login
 * data is read back through UserUtils to choose the destination, so the save must come before the
 * store check.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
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
import com.ellanix.happypay.model.LoginRequest;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.util.NoSpaceFilter;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

/**
 * Password login. The "logout" extra (a stopped merchant, from HomeFragment) clears the saved
 * login first. After a login it routes as WelcomeActivity does.
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPwd;
    private TextView tvLogin;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_login, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // Only the presence of the extra matters: any non-null value clears the saved login before
        // the form is set up.
        if (intent.getStringExtra("logout") != null) {
            UserUtils.clearLoginInfo();
        }
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        // The filter is applied to the password field only; the phone field takes its input
        // unfiltered.
        etPwd.setFilters(new InputFilter[]{new NoSpaceFilter()});
        tvLogin = findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_login) {
            login();
        }
    }

    private void login() {
        // The phone is checked first, then the password, so each tap shows at most one prompt and
        // sends no request until both fields are non-empty. Text made only of spaces has a
        // non-zero length and passes this check.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        LoginRequest request = new LoginRequest(etPhone.getText().toString(), etPwd.getText().toString(), LoginRequest.LOGIN_TYPE_PWD);
        RxRetrofit.getInstance().getService().login(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<LoginResponse>>(this) {

                    // Held per request: it is opened in onSubscribe and closed in both onNext and
                    // onError, so it is dismissed whichever way the call ends.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(LoginActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        UserUtils.saveLoginInfo(response.getData());
                        // The route comes from the login data just saved. At least one store leads
                        // to HomeActivity; a null or empty store list leads to AddStoreActivity
                        // with FIRST_ADD_STORE set to true.
                        if (UserUtils.getLoginInfo().getStoreInfo() != null && UserUtils.getLoginInfo().getStoreInfo().size() > 0) {
                            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        } else {
                            startActivity(new Intent(LoginActivity.this, AddStoreActivity.class).putExtra("FIRST_ADD_STORE", true));
                        }
                        // Finishing removes the login screen, so Back from the next screen does
                        // not return to it.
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
