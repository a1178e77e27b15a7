/*
 * Collects a new card for a ChangeCardRequest passed in the intent and submits it. Bank and branch
 * are picked in two picker activities whose results come back through onActivityResult and are
 * written into the same request. changeCard validates the form, adds the card number and phone,
 * and sends the request. On success it opens ChangeCardSuccessActivity, posts an Event and
 * finishes.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityChangeCardBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.ChangeCardRequest;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.util.RegularExpressionUtil;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ChangeCardActivity extends BaseActivity {
    /**
     * The two request codes differ, so onActivityResult can tell a bank pick from a branch pick.
     */
    private static final int REQUEST_SELECT_BANK = 0x00d1d1;
    private static final int REQUEST_SELECT_SUB_BANK = 0x00d2d2;

    private ActivityChangeCardBinding binding;
    /**
     * Loaded in init and changed in place: the pickers set the bank and branch ids, and changeCard
     * sets the number and phone. A missing extra leaves it null, and init then fails.
     */
    private ChangeCardRequest request;

    @Override
    protected View getContentView() {
        binding = ActivityChangeCardBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        request = intent.getParcelableExtra("CHANGE_CARD_REQUEST");
        binding.ivBack.setOnClickListener(this);
        binding.tvBankName.setOnClickListener(this);
        binding.tvSubBankName.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);

        binding.tvAccountName.setText(request.getAccountName());

        //bankType账户类型（0：对私 1：对公）
        if(intent.getIntExtra("BANK_TYPE", 0) == 1) {
            binding.tvTitleBankNumber.setText("开户许可证号");
            binding.etBankCardNo.setHint("请输入新开户许可证号");
        } else {
            binding.tvTitleBankNumber.setText("新银行卡号");
            binding.etBankCardNo.setHint("请输入新的银行卡号");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bank_name:
                startActivityForResult(new Intent(this, SelectBankActivity.class), REQUEST_SELECT_BANK);
                break;
            case R.id.tv_sub_bank_name:
                // A branch can be picked only after a bank, checked by both the shown name and the
                // stored id.
                if(TextUtils.isEmpty(binding.tvBankName.getText().toString()) || TextUtils.isEmpty(request.getBankId())) {
                    ToastUtils.showShort("请先选择银行");
                    return;
                }

                Intent intent = new Intent(this, SelectSubBankActivity.class);
                // bankId is stored as text and parsed back here; the picker sets it from an int,
                // so that value parses.
                intent.putExtra("INTENT_BANK_ID", Integer.valueOf(request.getBankId()));
                startActivityForResult(intent, REQUEST_SELECT_SUB_BANK);
                break;
            case R.id.tv_submit:
                changeCard();
                break;
        }
    }

    private void changeCard() {
        // Checks run in order and stop at the first failure with a toast: card number, bank,
        // branch, then phone.
        if(TextUtils.isEmpty(binding.etBankCardNo.getText())) {
            ToastUtils.showLong("请填写银行卡号");
            return;
        }
        if(TextUtils.isEmpty(binding.tvBankName.getText())) {
            ToastUtils.showLong("请选择银行");
            return;
        }
        if(TextUtils.isEmpty(binding.tvSubBankName.getText())) {
            ToastUtils.showLong("请选择支行");
            return;
        }
        if (!RegularExpressionUtil.isPhone(binding.etBankPhone.getText().toString())) {
            ToastUtils.showLong("请填写正确的手机号");
            return;
        }
        // Spaces are stripped from the card number, so "1234 5678" is sent as "12345678".
        request.setAccountNo(binding.etBankCardNo.getText().toString().replace(" ", ""));
        request.setBalanceAccountPhone(binding.etBankPhone.getText().toString());
        RxRetrofit.getInstance().getService().changeCard(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    private Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ChangeCardActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        startActivity(new Intent(ChangeCardActivity.this, ChangeCardSuccessActivity.class));

                        // Broadcast on the default EventBus with code 168 and no payload, for
                        // subscribers elsewhere.
                        EventBus.getDefault().post(new Event<>(168, null));

                        // Finishing after starting the success screen keeps back from returning to
                        // this form.
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK, so the current choices stay as they are.
        if(resultCode != RESULT_OK) {
            return;
        }
        if(requestCode == REQUEST_SELECT_BANK) {
            binding.tvBankName.setText(data.getStringExtra("INTENT_BANK_NAME"));
            // The id arrives as an int and is stored as text; a missing extra becomes "0".
            request.setBankId(data.getIntExtra("INTENT_BANK_ID", 0) + "");
            // A branch of the bank picked before must be picked again.
            binding.tvSubBankName.setText("");
            request.setBankBranchId(null);
        }
        if(requestCode == REQUEST_SELECT_SUB_BANK) {
            binding.tvSubBankName.setText(data.getStringExtra("INTENT_SUB_BANK_NAME"));
            // The branch id is stored as text the same way, defaulting to "0".
            request.setBankBranchId(data.getIntExtra("INTENT_SUB_BANK_ID", 0) + "");
        }
    }
}
