/*
 * Request body to change the payout account. The caller supplies the account, name and auth code;
 * the vendor id, store id and phone come from login info.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class UpdateAlipayRequest {
    private String vendorId;
    private String storeId;
    private String loginName;
    private String alipayAccount;
    private String alipayName;
    private String authCode;

    public UpdateAlipayRequest(String alipayAccount, String alipayName, String authCode) {
        vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
        // String concatenation turns the store id into a string, e.g. 12 becomes "12".
        storeId = UserUtils.getLoginInfo().getUserAtStore().getStoreId() + "";
        loginName = UserUtils.getLoginInfo().getUserInfo().getPhone();
        this.alipayAccount = alipayAccount;
        this.alipayName = alipayName;
        this.authCode = authCode;
    }
}
