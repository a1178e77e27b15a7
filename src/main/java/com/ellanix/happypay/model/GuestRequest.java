/*
 * Request body naming the logged-in merchant and user; both string ids are copied from the stored
 * login when constructed.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class GuestRequest {
    private String vendorId;
    private String loginUserId;

    public GuestRequest() {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    }
}
