package com.ellanix.happypay.model;

public class QueryOrderRequestBody {

    // 交易单号
    private String tradeNo;
    // 商户订单号
    private String outTradeNo;

    /**
     * The callers pass "" as tradeNo and look the order up by outTradeNo.
     */
    public QueryOrderRequestBody(String tradeNo, String outTradeNo) {
        this.tradeNo = tradeNo;
        this.outTradeNo = outTradeNo;
    }
}
