package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class BindFaceDeviceRequest {
    private String vendorId;
    private String sn;
    private String storeId;
    /**
     * Fixed at 4, the face-device type that UnbindFaceDeviceRequest also sends.
     */
    private int type = 4;

    /**
     * vendorId comes from the current login; sn is the scanned code and storeId the chosen store.
     */
    public BindFaceDeviceRequest(String sn, String storeId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.sn = sn;
        this.storeId = storeId;
    }
}
