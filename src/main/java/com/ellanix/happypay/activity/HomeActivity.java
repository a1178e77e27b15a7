package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.FragmentController;
import com.ellanix.happypay.fragment.HomeFragment;
import com.ellanix.happypay.fragment.MineFragment;

import java.util.Arrays;

/**
 * Holds the home and mine tabs in one container. Activity results reach the fragments through
 * the fragment manager, which super.onActivityResult hands them on to.
 */
public class HomeActivity extends BaseActivity {

    private FragmentController controller;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_home, null);
    }

    @Override
    protected void init(Intent intent) {
        controller = new FragmentController(this, R.id.fl_container,
                Arrays.<Fragment>asList(new HomeFragment(), new MineFragment()));
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener((group, checkedId) ->
                controller.showFragment(checkedId == R.id.rb_mine ? 1 : 0));
    }
}
