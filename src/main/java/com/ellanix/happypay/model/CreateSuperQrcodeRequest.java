/*
 * Body that pairs the caller's instalment product id with the vendor, store and user ids, all read
 * from the current login when the object is built.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class CreateSuperQrcodeRequest {
    private String vendorId;
    private int storeId;
    private String loginUserId;
    /**
     * The instalment product the code sells with.
     */
    private String fqId;

    public CreateSuperQrcodeRequest(String fqId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        // Here the store id is an int, taken from the user's current store, while the other
        // requests send store ids as strings.
        storeId = UserUtils.getLoginInfo().getUserAtStore().getStoreId();
        loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        this.fqId = fqId;
    }
}
