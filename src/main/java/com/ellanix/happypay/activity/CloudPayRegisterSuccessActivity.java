/*
 * A static result screen with a configurable title that closes on either of its buttons.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.util.UIUtil;

/**
 * Shown after a channel application is submitted, titled by the TOOLBAR_TITLE extra (the cloud-pay
 * title when absent). Back and done both close it.
 */
public class CloudPayRegisterSuccessActivity extends BaseActivity {

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_cloud_pay_register_success, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // A missing or empty extra falls back to the built-in title, so callers need only pass
        // TOOLBAR_TITLE for other channels.
        String title = intent.getStringExtra("TOOLBAR_TITLE");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "云闪付开通" : title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back || v.getId() == R.id.tv_done) {
            finish();
        }
    }
}
