package com.ellanix.happypay.model;

/**
 * One bank. The picker returns the id as INTENT_BANK_ID and the name as INTENT_BANK_NAME.
 */
public class BankDataResponseBody {
    private int bankId;
    private String bankName;

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
