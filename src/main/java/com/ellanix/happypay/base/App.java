/*
 * Application subclass that keeps itself in a static field for global access and, at startup,
 * fills in the default "voice" preference, creates the notification channel, registers with JPush
 * using the app key from manifest metadata, and installs the crash handler.
 */
package com.ellanix.happypay.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.ups.JPushUPSManager;

import com.ellanix.happypay.util.NotificationUtil;
import com.ellanix.happypay.util.SharedPreferencesUtils;

public class App extends Application {

    public String sendTime = "35916884898255966";
    private static App app;

    public static App getInstance(){
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        app = this;

        // Only a missing or empty value is replaced, so a saved choice survives restarts.
        if (TextUtils.isEmpty((String) SharedPreferencesUtils.get(this,"voice",""))) {
            SharedPreferencesUtils.put(this, "voice", "yes");
        }

        NotificationUtil.createChannelId(this);

        // The key is read from the JPUSH_APPKEY meta-data entry; the token callback does nothing
        // with its result.
        try {
            JPushUPSManager.registerToken(this,
                    getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                            .metaData.getString("JPUSH_APPKEY"),
                    null, "", tokenResult -> {});
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CrashHandler.getInstance().init(getApplicationContext());
    }

    public void exit(){
        System.exit(0);
    }
}
