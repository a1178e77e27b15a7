/*
 * Request body carrying the logged-in vendor id parsed to an int, e.g. "1024" becomes 1024.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class RateRequest {
    private int vendorId;

    public RateRequest() {
        vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
    }
}
