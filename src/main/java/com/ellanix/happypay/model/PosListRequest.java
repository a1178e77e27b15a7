/*
 * Carries only the current login's merchant id, kept as the string it is stored as.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class PosListRequest {
    private String vendorId;

    public PosListRequest() {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
    }
}
