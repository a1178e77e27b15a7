package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.ellanix.happypay.base.BaseActivity;

// Plainest screen for now: its own issue fills it.
public class SuperQrcodeActivity extends BaseActivity {

    @Override
    protected View getContentView() {
        return new FrameLayout(this);
    }

    @Override
    protected void init(Intent intent) {
    }
}
