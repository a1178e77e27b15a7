package com.ellanix.happypay.model;

public class ActivateStatusResponse {
    /**
     * The Alipay activation status of the merchant.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
