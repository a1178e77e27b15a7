package com.ellanix.happypay.model;

public class ForgetPwdRequest {
    private String phone;
    private String authCode;
    /**
     * Sent as given, so the caller hashes it as UpdatePwdActivity does.
     */
    private String password;

    public ForgetPwdRequest(String phone, String authCode, String password) {
        this.phone = phone;
        this.authCode = authCode;
        this.password = password;
    }
}
