package com.ellanix.happypay.model;

public class QueryOrderResponseBody {

    // 订单状态：1 支付成功 2进行中 3失败 9关闭
    private String payStatus;
    // 商户订单号
    private String outTradeNo;

    /**
     * A string code, so compare it with equals: "1" means paid.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
