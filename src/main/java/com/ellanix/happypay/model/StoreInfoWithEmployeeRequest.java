/*
 * Request body pairing the caller's store id with the logged-in vendor id, which the constructor
 * looks up itself.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class StoreInfoWithEmployeeRequest {
    private String vendorId;
    private String storeId;

    public StoreInfoWithEmployeeRequest(String storeId){
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        this.storeId = storeId;
    }
}
