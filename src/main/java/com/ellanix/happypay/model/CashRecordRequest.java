package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class CashRecordRequest {
    private int vendorId;
    private int pageNum;
    /**
     * Fixed at 10 rows a page; a shorter page is the last one.
     */
    private int pageSize = 10;

    /**
     * Needs a logged-in user. pageNum counts from 1.
     */
    public CashRecordRequest(int pageNum) {
        vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
        this.pageNum = pageNum;
    }
}
