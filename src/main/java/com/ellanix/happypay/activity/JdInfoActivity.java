/*
 * Shows the cloud-pay application as labelled text rows and offers a settlement-card change.
 * queryCloudPayData fills the submit field and redraws the rows; it runs on start, on each pull
 * and on event 168. The change-card button reads the same field to decide which account type to
 * pass and which name is on the account.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.ChangeCardRequest;
import com.ellanix.happypay.model.CloudPayRegisterRequest;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.QueryCloudPayDataRequest;
import com.ellanix.happypay.model.QueryCloudPayResponse;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

/**
 * The open cloud-pay channel (channel 5): the application as queryCloudPayData returns it,
 * read-only. "更换结算卡" opens ChangeCardActivity; a changed card (event 168) reloads the page.
 */
public class JdInfoActivity extends BaseActivity {
    /**
     * The application from the last successful load; it stays null until one arrives, and while it
     * is null the change-card button does nothing.
     */
    private CloudPayRegisterRequest submit;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_jd_info, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_change_card).setOnClickListener(this);
        ((SwipeRefreshLayout) findViewById(R.id.srl_refresh)).setOnRefreshListener(this::queryCloudPayData);
        queryCloudPayData();
    }

    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        // ChangeCardActivity posts 168 once the new card is saved.
        if (event.getCode() == 168) {
            // Reloading fetches the whole application again, so the new card appears in the
            // settlement rows.
            queryCloudPayData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_change_card && submit != null) {
            //bankType账户类型（0：对私 1：对公）; a corporate account is in the merchant's name.
            int bankType = submit.getBalanceAccountType() == 1 ? 1 : 0;
            // Example: balanceAccountType 1 gives bankType 1 and the official vendor name as the
            // account holder. 0 or any other value gives bankType 0 and the legal person's name.
            startActivity(new Intent(this, ChangeCardActivity.class)
                    .putExtra("CHANGE_CARD_REQUEST", new ChangeCardRequest(bankType == 1 ? submit.getVendorOffcialName() : submit.getLpIdName()))
                    .putExtra("BANK_TYPE", bankType));
        }
    }

    /**
     * Fetches the application with an empty request. Only a response whose data and submit are
     * both present replaces submit and redraws the rows.
     */
    private void queryCloudPayData() {
        RxRetrofit.getInstance().getService().queryCloudPayData(new QueryCloudPayDataRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<QueryCloudPayResponse>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(JdInfoActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<QueryCloudPayResponse> response) {
                        super.onNext(response);
                        if (response.getData() != null && response.getData().getSubmit() != null) {
                            submit = response.getData().getSubmit();
                            show();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        CommonGrayDialog.closeDialog(dialog);
                        ((SwipeRefreshLayout) findViewById(R.id.srl_refresh)).setRefreshing(false);
                    }
                });
    }

    /**
     * Writes every row from submit. The account name and account row follow balanceAccountType, as
     * in the change-card button.
     */
    private void show() {
        text(R.id.tv_vendor_name, "商户名称", submit.getVendorOffcialName());
        text(R.id.tv_vendor_alias, "商户简称", submit.getVendorShortName());
        // The category fills the alipay_account_and_name string with its name and code, or is left
        // blank when there is no name.
        text(R.id.tv_vendor_code, "商户类别", TextUtils.isEmpty(submit.getTradeCodeTypeName()) ? "" : getString(R.string.alipay_account_and_name, submit.getTradeCodeTypeName(), submit.getTradeCodeTypeCode()));
        // The region joins province, city and county with no separator, and is left blank when the
        // province is empty.
        text(R.id.tv_region, "所在地区", TextUtils.isEmpty(submit.getLinkmanProvinceName()) ? "" : submit.getLinkmanProvinceName() + submit.getLinkmanCityName() + submit.getLinkmanCountyName());
        text(R.id.tv_address, "详细地址", submit.getVendorAddress());
        text(R.id.tv_legal_person, "法人姓名", submit.getLpIdName());
        text(R.id.tv_legal_person_idcard, "身份证号", submit.getLpIdNo());
        text(R.id.tv_account_name, "开户名", submit.getBalanceAccountType() == 1 ? submit.getVendorOffcialName() : submit.getLpIdName());
        // For a corporate account (type 1) this row is labelled as the opening permit number,
        // otherwise as the settlement card number.
        text(R.id.tv_bank_account, submit.getBalanceAccountType() == 1 ? "开户许可证号" : "结算卡号", submit.getBalanceAccountNo());
        text(R.id.tv_bank_name, "开户银行", submit.getBalanceBank());
        text(R.id.tv_sub_bank, "开户支行", submit.getBalanceSubbankName());
    }

    /**
     * Prefixes the value with its label and a full-width colon; a null value shows just the label.
     */
    private void text(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + "：" + (value == null ? "" : value));
    }
}
