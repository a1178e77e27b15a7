/*
 * Body with only the current login's vendor id, captured once at construction, so a later login
 * change does not alter it.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class BindSuperQrcodeRecordRequest {
    private String vendorId;

    public BindSuperQrcodeRecordRequest() {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
    }
}
