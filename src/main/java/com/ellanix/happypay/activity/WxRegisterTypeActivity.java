package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.View;

import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.WxRegisterRequest;

import java.util.HashMap;

// Plainest screen for now: its own issue fills it.
public class WxRegisterTypeActivity extends BaseActivity {
    // Read and set by PassageActivity and the WeChat sign-up steps.
    public static WxRegisterRequest request = new WxRegisterRequest();
    public static HashMap<Integer, CloudPayFile> wxFile = new HashMap<>();

    @Override
    protected View getContentView() {
        return new View(this);
    }

    @Override
    protected void init(Intent intent) {
    }
}
