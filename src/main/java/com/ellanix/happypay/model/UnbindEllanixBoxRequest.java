/*
 * Holds the caller's serial number plus the vendor id, which the constructor reads from login
 * info.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class UnbindEllanixBoxRequest {
    private String vendorId;
    private String sn;

    public UnbindEllanixBoxRequest(String sn){
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.sn = sn;
    }
}
