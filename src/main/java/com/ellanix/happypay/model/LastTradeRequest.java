/*
 * Request for the latest three trades, with store, vendor and user ids read from the login once,
 * at construction.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class LastTradeRequest {
    private int recordCnt = 3;
    private int storeId = UserUtils.getLoginInfo().getUserAtStore().getStoreId();
    private String vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
    private String loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();

}
