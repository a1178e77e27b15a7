/*
 * Changes the logged-in user's password. The three fields are checked in order: the old password
 * is not empty, the new one has at least 6 characters, and the confirmation matches. Each password
 * is then hashed twice with MD5 and sent with the user's phone. A loading dialog covers the
 * request. On success the stored login is cleared and the app restarts at the login screen in a
 * fresh task.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityUpdatePwdBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.UpdatePwdRequest;
import com.ellanix.happypay.util.MD5Utils;
import com.ellanix.happypay.util.NoSpaceFilter;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

public class UpdatePwdActivity extends BaseActivity {

    private ActivityUpdatePwdBinding binding;
    private ImageView ivBack;
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;
    private TextView tvSubmit;

    @Override
    protected View getContentView() {
        binding = ActivityUpdatePwdBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        etOldPwd = findViewById(R.id.et_old_pwd);
        // setFilters replaces any filters from the layout, so each field ends up with only the
        // NoSpaceFilter.
        etOldPwd.setFilters(new InputFilter[]{new NoSpaceFilter()});
        etNewPwd = findViewById(R.id.et_new_pwd);
        etNewPwd.setFilters(new InputFilter[]{new NoSpaceFilter()});
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        etConfirmPwd.setFilters(new InputFilter[]{new NoSpaceFilter()});
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                updatePwd();
                break;
        }
    }

    private void updatePwd() {
        // Each check that fails shows its toast and returns, so only the first problem is reported
        // and nothing is sent.
        if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
            ToastUtils.showShort("原密码不能为空");
            return;
        }
        // length() counts the characters in the field: a 6-character password passes and a
        // 5-character one is rejected. The old password has no length rule beyond being non-empty.
        if (etNewPwd.length() < 6) {
            ToastUtils.showShort("新密码须6位以上");
            return;
        }
        // The two new-password fields must match exactly, character for character.
        if (!TextUtils.equals(etNewPwd.getText().toString(), etConfirmPwd.getText().toString())) {
            ToastUtils.showShort("两次新密码输入不一致");
            return;
        }
        // Each password is sent as MD5(MD5(p) + p): for p = "abc123", the string hashed the second
        // time is the MD5 string of "abc123" followed by "abc123" itself.
        UpdatePwdRequest request = new UpdatePwdRequest(UserUtils.getLoginInfo().getUserInfo().getPhone(),
                MD5Utils.StringMD5(MD5Utils.StringMD5(etOldPwd.getText().toString()) + etOldPwd.getText().toString()),
                MD5Utils.StringMD5(MD5Utils.StringMD5(etNewPwd.getText().toString()) + etNewPwd.getText().toString()));
        RxRetrofit.getInstance().getService().updatePwd(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<String>>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                    // Each subscription keeps its own dialog handle so the callbacks below can
                    // close it.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog appears when the request starts and is closed on both
                        // success and error.
                        dialog = CommonGrayDialog.createLoadingDialog(UpdatePwdActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // The login is cleared before LoginActivity starts. CLEAR_TASK with
                        // NEW_TASK removes every earlier screen, so going back cannot return to a
                        // screen that needs the old login.
                        UserUtils.clearLoginInfo();
                        startActivity(new Intent(UpdatePwdActivity.this, LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure only the dialog is closed; the entered passwords stay in the
                        // fields for another try.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

}
