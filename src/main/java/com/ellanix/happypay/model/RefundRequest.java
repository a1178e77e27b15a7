package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class RefundRequest {
    private String loginUserId;
    private String outTradeNo;
    /**
     * 退款金额，单位分
     */
    private String refundAmount;
    private String authCode;

    /**
     * loginUserId comes from the current login. refundAmount is in fen, as the order's amount is.
     */
    public RefundRequest(String outTradeNo, String refundAmount, String authCode) {
        this.loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        this.outTradeNo = outTradeNo;
        this.refundAmount = refundAmount;
        this.authCode = authCode;
    }
}
