/*
 * Builds the profile tab from FragmentMineBinding and ties its controls to stored preferences,
 * server requests and other screens. getContentView creates the binding and has to run before
 * init, which reads it; init restores the voice switch, keeps the wallet row hidden until the
 * showWallet reply allows it, and registers the fragment for clicks. onResume fills the user
 * fields from the stored login info, and onClick sends each row to a screen, to the auth-code
 * request, or to logout.
 */
package com.ellanix.happypay.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellanix.happypay.R;
import com.ellanix.happypay.activity.LoginActivity;
import com.ellanix.happypay.activity.UpdatePhoneVerifyActivity;
import com.ellanix.happypay.activity.UpdatePwdActivity;
import com.ellanix.happypay.activity.WalletActivity;
import com.ellanix.happypay.base.BaseFragment;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.FragmentMineBinding;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.ShowWalletRequest;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

/**
 * The "mine" tab: the user from the login info, the voice switch ("voice" = "yes"/"no", as App
 * sets it), the wallet row when showWallet allows it, password and phone changes, and logout.
 */
public class MineFragment extends BaseFragment {

    /**
     * Set in getContentView and used by init, onResume and the network callbacks, which all assume
     * it is already set.
     */
    private FragmentMineBinding binding;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        // The default "yes" turns the switch on when nothing is stored; any stored value other
        // than "yes" turns it off.
        binding.switchVoice.setChecked("yes".equals(SharedPreferencesUtils.get(getActivity(), "voice", "yes")));
        // The listener is added after setChecked, so restoring the saved state does not write it
        // back; from here on every change, by user or code, is stored.
        binding.switchVoice.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesUtils.put(getActivity(), "voice", isChecked ? "yes" : "no"));
        // Hidden before the request starts, so a failed or unanswered request leaves the row
        // hidden.
        binding.llWallet.setVisibility(View.GONE);
        binding.llWallet.setOnClickListener(this);
        binding.tvUpdatePwd.setOnClickListener(this);
        binding.tvUpdatePhone.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        showWallet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume: the phone may have been changed meanwhile.
        LoginResponse.UserInfo user = UserUtils.getLoginInfo().getUserInfo();
        binding.tvUserName.setText(user.getUserName());
        binding.tvUserPhone.setText(user.getPhone());
        binding.tvPhone.setText(user.getPhone());
        binding.tvRole.setText(user.getDutyName());
    }

    private void showWallet() {
        RxRetrofit.getInstance().getService().showWallet(new ShowWalletRequest())
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<Boolean>>())
                .subscribe(new BaseObserver<BaseResponse<Boolean>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // Boolean.TRUE.equals treats a null data field as false, so only an
                        // explicit true shows the row.
                        binding.llWallet.setVisibility(Boolean.TRUE.equals(response.getData()) ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_wallet:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.tv_update_pwd:
                startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                break;
            case R.id.tv_update_phone:
                updatePhone();
                break;
            case R.id.tv_logout:
                // Login info is cleared before the new screen starts, so nothing launched after
                // this reads the old session.
                UserUtils.clearLoginInfo();
                // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back cannot return
                // to the logged-in screens.
                startActivity(new Intent(getActivity(), LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                getActivity().finish();
                break;
        }
    }

    /**
     * UpdatePhoneVerifyActivity opens as "code sent", so the code (type "22") goes to the current
     * phone first.
     */
    private void updatePhone() {
        LoginResponse info = UserUtils.getLoginInfo();
        // Phone and vendor id come from the same stored login info; the verify screen opens only
        // from onNext, so a failed request leaves the user on this tab.
        RxRetrofit.getInstance().getService()
                .getAuthCode(new AuthCodeRequest(info.getUserInfo().getPhone(), info.getVendorinfo().getId(), "22"))
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<String>>())
                .subscribe(new BaseObserver<BaseResponse<String>>(getActivity()) {

                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog opens when the subscription starts and is closed in
                        // onNext and in onError, the two outcomes this observer handles.
                        dialog = CommonGrayDialog.createLoadingDialog(getActivity(), "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        startActivity(new Intent(getActivity(), UpdatePhoneVerifyActivity.class));
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
