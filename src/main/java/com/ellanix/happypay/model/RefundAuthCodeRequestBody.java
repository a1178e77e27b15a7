package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class RefundAuthCodeRequestBody {
    private String loginUserId;
    private String outTradeNo;

    /**
     * loginUserId comes from the current login; the code is sent to that user's phone.
     */
    public RefundAuthCodeRequestBody(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        this.loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    }
}
