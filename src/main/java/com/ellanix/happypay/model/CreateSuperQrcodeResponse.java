package com.ellanix.happypay.model;

/**
 * The store's super QR code: qrCode is the text the code carries.
 */
public class CreateSuperQrcodeResponse {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
