/*
 * Withdrawal body: the merchant id, parsed to an int from the login's string id, plus the amount
 * passed in.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class HuifuCashRequest {
    private int vendorId;
    /**
     * 提现金额，单位分
     */
    private long amount;

    public HuifuCashRequest(long amount) {
        vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
        this.amount = amount;
    }
}
