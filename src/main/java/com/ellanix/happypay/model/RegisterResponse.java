/*
 * Registration result that reuses LoginResponse's UserInfo and Vendorinfo types alongside a token
 * string. Each of the three fields has a plain getter and setter and starts as null.
 */
package com.ellanix.happypay.model;

public class RegisterResponse {
    private LoginResponse.UserInfo userInfo;
    private LoginResponse.Vendorinfo vendorInfo;
    private String token;

    public LoginResponse.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginResponse.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public LoginResponse.Vendorinfo getVendorInfo() {
        return vendorInfo;
    }

    public void setVendorInfo(LoginResponse.Vendorinfo vendorInfo) {
        this.vendorInfo = vendorInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
