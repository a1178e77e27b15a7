/*
 * Request body carrying the logged-in vendor id as a string, without parsing it.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class MineInfoRequest {
    private String vendorId;

    public MineInfoRequest() {
        this.vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
    }
}
