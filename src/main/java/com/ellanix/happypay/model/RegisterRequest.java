/*
 * Registration request body. Its five fields are set once, in constructor argument order, and have
 * no getters or setters. loginName and spPhone are separate phone values, so they can differ.
 */
package com.ellanix.happypay.model;

public class RegisterRequest {
    /**
     * 手机号
     */
    private String loginName;
    /**
     * 短信验证码
     */
    private String smsCode;
    /**
     * 渠道编码
     */
    private String channelCode;
    /**
     * 商户名称
     */
    private String vendorName;
    /**
     * 商户用户手机号
     */
    private String spPhone;

    public RegisterRequest(String loginName, String smsCode, String channelCode, String vendorName, String spPhone) {
        this.loginName = loginName;
        this.smsCode = smsCode;
        this.channelCode = channelCode;
        this.vendorName = vendorName;
        this.spPhone = spPhone;
    }
}
