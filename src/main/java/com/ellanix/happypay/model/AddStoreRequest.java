package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class AddStoreRequest {
    private String vendorId;
    private String loginUserId;
    private String storeName;

    /**
     * Both ids come from the current login; the store gets the given name.
     */
    public AddStoreRequest(String storeName) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        this.storeName = storeName;
    }
}
