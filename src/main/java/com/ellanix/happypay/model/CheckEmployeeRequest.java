package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class CheckEmployeeRequest {
    private String vendorId;
    private String phone;

    /**
     * vendorId comes from the current login, and phone is the employee to check.
     */
    public CheckEmployeeRequest(String phone) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.phone = phone;
    }
}
