package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.View;

import com.ellanix.happypay.base.BaseActivity;

// Plainest screen for now: its own issue fills it.
public class HuabaiRegisterActivity extends BaseActivity {
    @Override
    protected View getContentView() {
        return new View(this);
    }

    @Override
    protected void init(Intent intent) {
    }
}
