/*
 * Body carrying the merchant id alone, taken from the current login as an int.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class WxSignDialogRequest {
    private int vendorId;

    public WxSignDialogRequest() {
        vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
    }
}
