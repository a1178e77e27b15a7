/*
 * Body that carries a caller-given store id plus the vendor id read from the current login at
 * construction.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class DeleteStoreRequest {
    private String vendorId;
    private String storeId;

    public DeleteStoreRequest(String storeId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.storeId = storeId;
    }
}
