/*
 * Request body naming a device serial number to unbind. The logged-in vendor's id is added by the
 * constructor.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class UnbindBoxRequest {
    private String sn;
    private String vendorId;

    public UnbindBoxRequest(String sn){
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.sn = sn;
    }
}
