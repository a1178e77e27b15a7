package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class EditCloudAudioStoreRequest {
    private String vendorId;
    private String sn;
    private String storeId;

    /**
     * vendorId comes from the current login; storeId is the store's id as a decimal string.
     */
    public EditCloudAudioStoreRequest(String sn, String storeId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.sn = sn;
        this.storeId = storeId;
    }
}
