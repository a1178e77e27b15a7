/*
 * Supplies the inflated ActivityMainBinding root as the content view for BaseActivity; init does
 * nothing with the launching intent.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected View getContentView() {
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void init(Intent intent) {

    }
}
