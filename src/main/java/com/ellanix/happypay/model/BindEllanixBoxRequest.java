package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class BindEllanixBoxRequest {

    /**
     * Both ids are read from the login info when the object is created, not when it is sent.
     */
    private String vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
    private String loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    private String storeId;
    private String fqActiveTypeKey;
    private String sn;

    /**
     * Takes the store id string, the instalment product's key, then the scanned SN.
     */
    public BindEllanixBoxRequest(String storeId, String fqActiveTypeKey, String sn) {
        this.storeId = storeId;
        this.fqActiveTypeKey = fqActiveTypeKey;
        this.sn = sn;
    }
}
