/*
 * Phone change request carrying the old and new numbers, each with its own verification code, all
 * fixed at construction.
 */
package com.ellanix.happypay.model;

public class UpdatePhoneRequest {
    private String oldPhone;
    private String newPhone;
    private String oldAuthCode;
    private String newAuthCode;

    public UpdatePhoneRequest(String oldPhone, String newPhone, String oldAuthCode, String newAuthCode) {
        this.oldPhone = oldPhone;
        this.newPhone = newPhone;
        this.oldAuthCode = oldAuthCode;
        this.newAuthCode = newAuthCode;
    }
}
