package com.ellanix.happypay.model;

public class UpdatePwdRequest {
    private String phone;
    private String oldPwd;
    private String newPwd;

    /**
     * Both passwords arrive already hashed by the caller and are sent as given.
     */
    public UpdatePwdRequest(String phone, String oldPwd, String newPwd) {
        this.phone = phone;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }
}
