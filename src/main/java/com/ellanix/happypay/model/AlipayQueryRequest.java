/*
 * Holds the trade number to query and the logged-in user's id, read once when the object is built.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class AlipayQueryRequest {
    private String loginUserId;
    private String outTradeNo;

    public AlipayQueryRequest(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        this.loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    }
}
