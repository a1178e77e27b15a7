/*
 * Body holding only the merchant id, read from the current login and parsed to an int.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class HuifuDialogRequest {
    private int vendorId;

    public HuifuDialogRequest() {
        vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
    }
}
