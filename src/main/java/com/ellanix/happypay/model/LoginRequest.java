/*
 * Builds a login request, transforming the password only when logintype equals LOGIN_TYPE_PWD.
 */
package com.ellanix.happypay.model;

import android.text.TextUtils;

import com.ellanix.happypay.util.MD5Utils;

public class LoginRequest {

    public static String LOGIN_TYPE_PWD = "1";
    public static String LOGIN_TYPE_AUTH_CODE = "2";

    private String userName;
    private String password;
    private String logintype;

    public LoginRequest(String userName, String password, String logintype) {
        this.userName = userName;
        this.logintype = logintype;
        if (TextUtils.equals(logintype, LOGIN_TYPE_PWD)) {
            //密码登录时加密
            this.password = MD5Utils.StringMD5(MD5Utils.StringMD5(password) + password);
        } else {
            // Any other type, including null, keeps the value unchanged.
            this.password = password;
        }
    }

}
