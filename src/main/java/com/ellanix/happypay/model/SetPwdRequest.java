/*
 * Request body pairing a user id with a payment password, both fixed at construction.
 */
package com.ellanix.happypay.model;

public class SetPwdRequest {
    /**
     * 业务员的账号名
     */
    private String userId;
    /**
     * 支付密码
     */
    private String pwd;

    public SetPwdRequest(String userId, String pwd) {
        this.userId = userId;
        this.pwd = pwd;
    }
}
