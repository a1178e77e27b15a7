/*
 * Splash screen that waits 2 seconds and then routes the user. A logged-in user with at least one
 * store goes to HomeActivity. A logged-in user with a null or empty store list goes to
 * AddStoreActivity, flagged as a first store. Anyone else goes to LoginActivity. The splash then
 * closes itself.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.databinding.ActivityWelcomeBinding;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    private ActivityWelcomeBinding binding;

    @Override
    protected View getContentView() {
        binding = ActivityWelcomeBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // The timer is added to the inherited compositeDisposable, where the base class keeps this
        // activity's subscriptions.
        compositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> {
            if (UserUtils.isLogin()) {
                // A null store list and an empty one both lead to adding a first store.
                if (UserUtils.getLoginInfo().getStoreInfo() != null && UserUtils.getLoginInfo().getStoreInfo().size() > 0) {
                    startActivity(new Intent(this, HomeActivity.class));
                } else {
                    startActivity(new Intent(this, AddStoreActivity.class).putExtra("FIRST_ADD_STORE", true));
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            // The splash finishes after every route, so going back never returns to it.
            finish();
        }));
    }

}
