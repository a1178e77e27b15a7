package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class DeleteEmployeeRequest {
    private String vendorId;
    private String userId;

    /**
     * vendorId comes from the current login, and userId is the employee to remove.
     */
    public DeleteEmployeeRequest(String userId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.userId = userId;
    }
}
