/*
 * Carries a role change for one employee of the logged-in merchant. vendorId is read from the
 * login info when the object is built, so a login must exist.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class EditEmployeeRoleRequest {
    private String vendorId;
    private String userId;
    /**
     * The new role, coded as LoginResponse.UserInfo.getDutyId is.
     */
    private String dutyId;

    public EditEmployeeRoleRequest(String userId, String dutyId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.userId = userId;
        this.dutyId = dutyId;
    }
}
