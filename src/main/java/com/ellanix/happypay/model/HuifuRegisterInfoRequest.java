/*
 * Request body carrying only the logged-in vendor id, parsed to an int at construction.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class HuifuRegisterInfoRequest {
    private int vendorId;

    public HuifuRegisterInfoRequest() {
        this.vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
    }
}
