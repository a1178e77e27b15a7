/*
 * Request body built wholly from login info: the vendor id, the store the user is at, and the user
 * id. Each lookup needs that info to be present when the object is constructed.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class SuperQrcodeTradeListRequest {
    private String vendorId;
    private int storeId;
    private String loginUserId;

    public SuperQrcodeTradeListRequest() {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        storeId = UserUtils.getLoginInfo().getUserAtStore().getStoreId();
        loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    }
}
