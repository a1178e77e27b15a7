/*
 * Shows a static result screen: back closes it, and the record link opens CashRecordActivity on
 * top of it.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.databinding.ActivityCashSuccessBinding;
import com.ellanix.happypay.util.UIUtil;

public class CashSuccessActivity extends BaseActivity {
    ActivityCashSuccessBinding binding;

    @Override
    protected View getContentView() {
        binding = ActivityCashSuccessBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        binding.ivBack.setOnClickListener(this);
        binding.tvCashRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cash_record:
                // This screen is not finished, so back from the records returns here.
                startActivity(new Intent(this,CashRecordActivity.class));
                break;
        }
    }
}
