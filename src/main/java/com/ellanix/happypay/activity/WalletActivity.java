/*
 * Shows the wallet balance, account and withdrawal rate, and lets the user withdraw or apply for a
 * discounted rate. walletInfo loads the data and stores rate and balance, which the cash button
 * later checks. After the user confirms, cash sends the amount in cents and moves on to
 * CashSuccessActivity. Applying for the rate shows the server's tips, updates the promotion views
 * and then reloads the wallet. updateUI decides which description, button and activity block are
 * visible from the server's flags.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityWalletBinding;
import com.ellanix.happypay.model.Activities;
import com.ellanix.happypay.model.ApplyRateRequest;
import com.ellanix.happypay.model.ApplyRateResponse;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.HuifuCashRequest;
import com.ellanix.happypay.model.WalletRequest;
import com.ellanix.happypay.model.WalletResponse;
import com.ellanix.happypay.util.BigDecimalUtils;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class WalletActivity extends BaseActivity {
    ActivityWalletBinding binding;

    /**
     * An empty string means the rate has not been loaded yet. The cash button refuses to go on
     * until walletInfo has stored a real value here.
     */
    private String rate = "";
    /**
     * Set together with rate in walletInfo's callback; it stays null until that callback has run.
     */
    private String balance;

    @Override
    protected View getContentView() {
        binding = ActivityWalletBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // The fetch is asynchronous, so setting the listeners after starting it is fine.
        walletInfo();
        binding.ivBack.setOnClickListener(this);
        binding.tvCash.setOnClickListener(this);
        binding.tvCashRecord.setOnClickListener(this);
        binding.tvApplyRate.setOnClickListener(this);
    }

    private void walletInfo() {
        RxRetrofit.getInstance().getService().wallet(new WalletRequest())
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<WalletResponse>>())
                .subscribe(new BaseObserver<BaseResponse<WalletResponse>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(WalletActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<WalletResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // If the reply or its data is null, only the dialog is closed; rate,
                        // balance and the views keep their previous values.
                        if (response == null || response.getData() == null)
                            return;
                        WalletResponse walletResponse = response.getData();
                        rate = walletResponse.getWithdrawRate();
                        balance = walletResponse.getBalance();
                        // The balance is shown as returned, after a fullwidth currency sign.
                        binding.tvAmount.setText("\uFFE5" + walletResponse.getBalance());
                        binding.tvAccount.setText(walletResponse.getBalanceAccount());
                        DecimalFormat format = new DecimalFormat("0.00%");
                        // The rate string is parsed as a fraction and shown as a percentage with
                        // two decimals, so "0.006" is shown as 0.60%.
                        binding.tvRate.setText(format.format(Double.valueOf(walletResponse.getWithdrawRate())));
                        if (walletResponse.getActivities() != null) {
                            updateUI(walletResponse.getActivities());
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    private void applyRate() {
        RxRetrofit.getInstance().getService().applyRate(new ApplyRateRequest())
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<ApplyRateResponse>>())
                .subscribe(new BaseObserver<BaseResponse<ApplyRateResponse>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(WalletActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<ApplyRateResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // Unlike walletInfo, only the data is checked for null here, not the
                        // response itself.
                        if (response.getData() == null)
                            return;
                        ApplyRateResponse applyRateResponse = response.getData();
                        ToastUtils.showLong(applyRateResponse.getTips());
                        if (applyRateResponse.getActivities() != null) {
                            updateUI(applyRateResponse.getActivities());
                        }
                        // The wallet is reloaded after the rate is applied so that the shown rate,
                        // the stored rate and the balance reflect any change.
                        walletInfo();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * mainActivitiesFlag 1 shows the description. Then vendorActivityFlag 0 shows the apply button
     * with the main text, while 1 hides the button and uses the vendor description instead. Any
     * other vendor flag just hides the button. When the main flag is not 1, the apply button's
     * visibility is left as it was.
     */
    private void updateUI(Activities activity) {
        if (activity.getMainActivitiesFlag() == 1) {
            binding.tvRateDesc.setVisibility(View.VISIBLE);
            binding.tvRateDesc.setText(activity.getMainActivitiesDesc());
            if (activity.getVendorActivityFlag() == 0) {
                binding.tvApplyRate.setVisibility(View.VISIBLE);
                binding.tvApplyRate.setText(activity.getMainActivitiesText());
            } else if (activity.getVendorActivityFlag() == 1) {
                binding.tvApplyRate.setVisibility(View.GONE);
                binding.tvRateDesc.setText(activity.getVendorActivitiesDesc());
            } else {
                binding.tvApplyRate.setVisibility(View.GONE);
            }
        } else {
            binding.tvRateDesc.setVisibility(View.GONE);

        }
        // The activity info block depends only on vendorActivityFlag, not on the main flag; the
        // end time is shown followed by " 到期".
        if (activity.getVendorActivityFlag() == 1) {
            binding.llRateActivityInfo.setVisibility(View.VISIBLE);
            binding.tvRateStatusText.setText(activity.getVendorActivitiesText());
            binding.tvRateEndDate.setText(activity.getVendorEndTime() + " 到期");
        } else {
            binding.llRateActivityInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cash_record:
                startActivity(new Intent(this, CashRecordActivity.class));
                break;
            case R.id.tv_cash:
                // The field takes digits and one point, so a point alone is no amount either.
                if (!binding.etCashAmount.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    ToastUtils.showLong("请输入提现金额");
                    return;
                }
                // Amounts such as "0" or "0.00" pass the pattern but are rejected here, because
                // only a value above zero may be withdrawn.
                if (new BigDecimal(binding.etCashAmount.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                    ToastUtils.showLong("请输入提现金额");
                    return;
                }
                // A non-empty rate also means walletInfo's callback has run, so balance has been
                // set from the reply before it is compared below.
                if (TextUtils.isEmpty(rate)) {
                    ToastUtils.showLong("无法获取费率信息");
                    return;
                }
                // When BigDecimalUtils.compare returns true for the amount against balance, the
                // withdrawal is stopped with an insufficient-balance message.
                if (BigDecimalUtils.compare(binding.etCashAmount.getText().toString(), balance)) {
                    ToastUtils.showLong("可提现余额不足");
                    return;
                }
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                // AlertDialog builds its own layout when it is first shown, so the custom view is
                // set after show(); set earlier, it would be replaced.
                dialog.show();

                // A ColorDrawable with no color is transparent, so only the inflated layout's own
                // background is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());

                View cashView = LayoutInflater.from(this).inflate(R.layout.dialog_cash, null);
                TextView tvCashAmount = cashView.findViewById(R.id.tv_cash_amount);
                tvCashAmount.setText(binding.etCashAmount.getText().toString() + "元");
                TextView tvServiceAmount = cashView.findViewById(R.id.tv_service_amount);
                // The fee is amount × rate, and the payout is the amount minus that fee, each with
                // 2 as the scale argument. For example, 100 at a rate of 0.006 gives a fee of 0.60
                // and a payout of 99.40.
                String serviceAmount = BigDecimalUtils.mul(binding.etCashAmount.getText().toString(), rate, 2);
                tvServiceAmount.setText(serviceAmount + "元");
                TextView tvActualAmount = cashView.findViewById(R.id.tv_actual_amount);
                String actualAmount = BigDecimalUtils.sub(binding.etCashAmount.getText().toString(), serviceAmount, 2);
                tvActualAmount.setText(actualAmount + "元");
                cashView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
                cashView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The amount is converted to cents with scale 0 so that parseLong gets an
                        // integer string: "12.34" becomes 1234.
                        long amount = Long.parseLong(BigDecimalUtils.mul(binding.etCashAmount.getText().toString(), "100", 0));
                        cash(amount);
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(cashView);
                break;
            case R.id.tv_apply_rate:
                // Choosing "否" only closes the prompt; "是" calls applyRate.
                new AlertDialog.Builder(this).setMessage("是否申请优惠费率")
                        .setNegativeButton("否", (dialogInterface, which) -> {

                        }).setPositiveButton("是", (dialogInterface, which) -> applyRate()).create().show();
                break;
        }
    }

    /**
     * Sends the withdrawal in cents; on success it opens CashSuccessActivity and closes the
     * wallet, and on error it only closes the loading dialog.
     */
    private void cash(long amount) {
        HuifuCashRequest request = new HuifuCashRequest(amount);
        RxRetrofit.getInstance().getService().huifuCash(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<String>>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(WalletActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        startActivity(new Intent(WalletActivity.this, CashSuccessActivity.class));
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
