package com.ellanix.happypay.model;

/**
 * One branch of a bank. The picker returns the id as INTENT_SUB_BANK_ID and the name as
 * INTENT_SUB_BANK_NAME.
 */
public class SubBankResponse {
    private int subBankId;
    private String subBankName;

    public int getSubBankId() {
        return subBankId;
    }

    public String getSubBankName() {
        return subBankName;
    }
}
