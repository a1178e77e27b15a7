/*
 * Request body that binds a QR plate to a store and an instalment product for the logged-in
 * merchant.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class BindSuperQrcodeCodeRequest {
    private String vendorId;
    private String loginUserId;
    /**
     * The plate's key, as validSuperQrcode checked it.
     */
    private String key;
    private String storeId;
    private String fqId;

    /**
     * Both ids are read from the current login, so a user must be logged in; key, storeId and fqId
     * are kept as given.
     */
    public BindSuperQrcodeCodeRequest(String key, String storeId, String fqId) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        this.key = key;
        this.storeId = storeId;
        this.fqId = fqId;
    }
}
