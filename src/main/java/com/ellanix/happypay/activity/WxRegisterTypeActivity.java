/*
 * Collects the first page of the WeChat sign-up into the static request that the later steps
 * share. init fills the fields from request, so coming back to this screen shows what was entered
 * before. saveData writes the fields back on every way out: the back icon, system back and next.
 * The next step opens only once the full name is filled in, a type is chosen and the phone passes
 * isPhone.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.WxRegisterRequest;
import com.ellanix.happypay.util.RegularExpressionUtil;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;

import java.util.HashMap;

/**
 * First step of the WeChat sign-up: the merchant's full name, its type (company nature: 1
 * enterprise, 2 individual business), the settlement account type (1 corporate account, 0 the
 * legal person's bank card) and the legal person's phone; then WxRegisterNatureActivity.
 * The form is shared by the three steps through request and wxFile, which PassageActivity fills
 * before starting this screen and WxRegisterNextActivity renews after a submit. Event 163 (the
 * submit went through) ends this screen with RESULT_OK.
 */
public class WxRegisterTypeActivity extends BaseActivity {
    /**
     * Static, so the same object stays in place after this activity finishes and is read and
     * written by every step.
     */
    public static WxRegisterRequest request = new WxRegisterRequest();
    /**
     * Files held by Integer key alongside request; this screen never reads or writes it.
     */
    public static HashMap<Integer, CloudPayFile> wxFile = new HashMap<>();

    private EditText etVendorName, etLegalPersonPhone;
    private RadioButton rbEnterprise, rbIndividual, rbBankEnterprise, rbBankPersonal;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_wx_register_type, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_next_step).setOnClickListener(this);
        etVendorName = findViewById(R.id.et_vendor_name);
        etLegalPersonPhone = findViewById(R.id.et_legal_person_phone);
        rbEnterprise = findViewById(R.id.rb_vendor_type_enterprise);
        rbIndividual = findViewById(R.id.rb_vendor_type_individual);
        rbBankEnterprise = findViewById(R.id.rb_bank_type_enterprise);
        rbBankPersonal = findViewById(R.id.rb_bank_type_personal);

        etVendorName.setText(request.getVendorOffcialName());
        etLegalPersonPhone.setText(request.getPhone());
        // A nature that is neither 1 nor 2 leaves both type buttons unchecked; saveData then
        // stores 0, which the next-step check rejects.
        rbEnterprise.setChecked(request.getCompanyNature() == 1);
        rbIndividual.setChecked(request.getCompanyNature() == 2);
        rbBankEnterprise.setChecked(request.getBalanceAccountType() == 1);
        // One account-type button is always checked: any value other than 1 selects the personal
        // card.
        rbBankPersonal.setChecked(request.getBalanceAccountType() != 1);
    }

    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        if (event.getCode() == 163) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void saveData() {
        request.setVendorOffcialName(etVendorName.getText().toString().trim());
        // 0 marks that no type was chosen, for the check in onClick to catch.
        request.setCompanyNature(rbEnterprise.isChecked() ? 1 : rbIndividual.isChecked() ? 2 : 0);
        request.setBalanceAccountType(rbBankEnterprise.isChecked() ? 1 : 0);
        request.setPhone(etLegalPersonPhone.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        // Saved before leaving, so the shared request keeps the input when the screen is opened
        // again.
        saveData();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                saveData();
                finish();
                break;
            case R.id.tv_next_step:
                saveData();
                // Checks run on the values just saved, in the order name, type, phone. The account
                // type is not checked because saveData always stores 1 or 0.
                if (TextUtils.isEmpty(request.getVendorOffcialName())) {
                    ToastUtils.showShort("商户全称不能为空");
                    return;
                }
                if (request.getCompanyNature() == 0) {
                    ToastUtils.showShort("请选择商户类型");
                    return;
                }
                if (!RegularExpressionUtil.isPhone(request.getPhone())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                // No result is awaited from the next step; this screen closes itself only on Event
                // 163.
                startActivity(new Intent(this, WxRegisterNatureActivity.class));
                break;
        }
    }
}
