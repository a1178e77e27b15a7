/*
 * Identifies the merchant by vendor id, parsed to an int from the login at construction.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class ZftRegisterRequest {
    private int vendorId;

    public ZftRegisterRequest() {
        vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
    }
}
