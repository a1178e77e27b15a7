package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class BindPosRequest {
    private String vendorId;
    private String storeId;
    private String mobile;

    /**
     * vendorId comes from the current login; mobile is the phone that gets the soft POS.
     */
    public BindPosRequest(String mobile, String storeId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.mobile = mobile;
        this.storeId = storeId;
    }
}
