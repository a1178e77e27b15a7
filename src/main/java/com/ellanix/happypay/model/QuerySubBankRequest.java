package com.ellanix.happypay.model;

public class QuerySubBankRequest {
    private int bankId;

    /**
     * bankId is the id the bank picker returned as INTENT_BANK_ID.
     */
    public QuerySubBankRequest(int bankId) {
        this.bankId = bankId;
    }
}
