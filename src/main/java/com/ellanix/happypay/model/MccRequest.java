/*
 * Sends the logged-in vendor id as an int; parseInt throws on a non-numeric id.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class MccRequest {
    private int vendorId;

    public MccRequest() {
        this.vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
    }
}
