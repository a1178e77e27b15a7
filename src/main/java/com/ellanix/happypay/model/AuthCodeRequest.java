package com.ellanix.happypay.model;

public class AuthCodeRequest {
    private String phone;
    private String vendorId;
    /**
     * What the code is for: "22" change phone, "53" WeChat, "54" cloud pay, "160" Huifu sign-up.
     */
    private String type;

    public AuthCodeRequest(String phone, String vendorId, String type) {
        this.phone = phone;
        this.vendorId = vendorId;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }
}
