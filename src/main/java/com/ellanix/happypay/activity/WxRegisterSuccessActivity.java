/*
 * Shows a confirmation layout and closes on either of its two buttons without setting a result.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.util.UIUtil;

/**
 * Shown after the WeChat application is submitted; back and done close it.
 */
public class WxRegisterSuccessActivity extends BaseActivity {

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_wx_register_success, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both ids lead to the same finish, so the two buttons behave alike.
        if (v.getId() == R.id.iv_back || v.getId() == R.id.tv_done) {
            finish();
        }
    }
}
