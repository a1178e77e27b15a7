/*
 * Request body for one store's figures, tagged with the logged-in user's id and duty id, both
 * taken from login info at construction.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class TodayMoneyRequest {
    private String loginUserId;
    private String dutyId;
    private int storeId;

    public TodayMoneyRequest(int storeId) {
        loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        dutyId = UserUtils.getLoginInfo().getUserInfo().getDutyId();
        this.storeId = storeId;
    }
}
