package com.ellanix.happypay.util;

import android.text.TextUtils;

import com.ellanix.happypay.base.App;
import com.ellanix.happypay.model.LoginResponse;

/**
 * The login info is kept as JSON in the preferences, so it outlives a restart of the app. Every
 * read parses it afresh, so a saved change is seen by the next caller.
 */
public class UserUtils {

    private static final String KEY_LOGIN_INFO = "LOGIN_INFO";

    /**
     * Null when nobody is logged in.
     */
    public static LoginResponse getLoginInfo() {
        String json = (String) SharedPreferencesUtils.get(App.getInstance(), KEY_LOGIN_INFO, "");
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtil.getInstance().fromJson(json, LoginResponse.class);
    }

    /**
     * Called with the login response, and again by any screen that changes part of it (such as the
     * current store).
     */
    public static void saveLoginInfo(LoginResponse loginResponse) {
        SharedPreferencesUtils.put(App.getInstance(), KEY_LOGIN_INFO, GsonUtil.getInstance().toJson(loginResponse));
    }

    public static boolean isLogin() {
        return getLoginInfo() != null;
    }

    public static void clearLoginInfo() {
        SharedPreferencesUtils.put(App.getInstance(), KEY_LOGIN_INFO, "");
    }
}
