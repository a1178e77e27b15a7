/*
 * Looks up one order by its outTradeNo, adding the current login user id when the request is
 * constructed.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class OrderDetailRequest {
    private String loginUserId;
    private String outTradeNo;

    public OrderDetailRequest(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        this.loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    }
}
