package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class ZftRegisterSecondRequest {
    private String vendorId;
    private int status;

    /**
     * vendorId comes from the current login, and status is the channel status passed in.
     */
    public ZftRegisterSecondRequest(int status) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.status = status;
    }
}
