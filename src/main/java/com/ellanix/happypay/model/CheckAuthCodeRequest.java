package com.ellanix.happypay.model;

public class CheckAuthCodeRequest {
    private String phone;
    private String authCode;
    /**
     * The same type the code was requested with (see AuthCodeRequest).
     */
    private String type;

    public CheckAuthCodeRequest(String phone, String authCode, String type) {
        this.phone = phone;
        this.authCode = authCode;
        this.type = type;
    }
}
