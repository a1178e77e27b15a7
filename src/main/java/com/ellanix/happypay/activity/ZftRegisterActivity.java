package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.model.VendorResult;
import com.ellanix.happypay.util.UIUtil;

/**
 * The ZFT sign-up. Its only caller, PassageActivity.getZftRegisterData(), is never called and the
 * channel list names no ZFT channel, so nothing opens it: it reads its extras and shows its
 * layout, nothing more (see the README).
 */
public class ZftRegisterActivity extends BaseActivity {
    private VendorResult registerData;
    private String registerType;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_zft_register, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        registerData = intent.getParcelableExtra("ZFT_REGISTER_DATA");
        registerType = intent.getStringExtra("ZFT_REGISTER_TYPE");
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
