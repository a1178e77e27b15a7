/*
 * Request to bind a box, carrying the store id, fqSulotionId and serial number passed in. The
 * vendor and user ids are copied from the login info each time a new instance is constructed.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class BindBoxRequest {

    private String vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
    private String loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    private String storeId;
    private String fqSulotionId;
    private String sn;

    public BindBoxRequest(String storeId, String fqSulotionId, String sn) {
        this.storeId = storeId;
        this.fqSulotionId = fqSulotionId;
        this.sn = sn;
    }

}
