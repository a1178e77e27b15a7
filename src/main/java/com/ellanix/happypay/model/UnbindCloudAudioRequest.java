/*
 * Request body with a device serial number and the logged-in vendor id, which is looked up at
 * construction.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class UnbindCloudAudioRequest {
    private String sn;
    private String vendorId;

    public UnbindCloudAudioRequest(String sn){
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.sn = sn;
    }
}
