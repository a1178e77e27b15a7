package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class AddEmployeeRequest {
    private String vendorId;
    private String storeId;
    private String userName;
    private String phone;
    /**
     * The role, coded as LoginResponse.UserInfo.getDutyId is.
     */
    private String dutyId;

    /**
     * vendorId comes from the current login; the rest describe the new employee.
     */
    public AddEmployeeRequest(String storeId, String userName, String phone, String dutyId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.storeId = storeId;
        this.userName = userName;
        this.phone = phone;
        this.dutyId = dutyId;
    }
}
