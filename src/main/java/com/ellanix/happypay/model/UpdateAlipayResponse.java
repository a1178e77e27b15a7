package com.ellanix.happypay.model;

/**
 * The Alipay account and name as the server stored them.
 */
public class UpdateAlipayResponse {
    private String alipayAccount;
    private String alipayName;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }
}
