/*
 * Result of a scan payment, holding the pay type, check value, received amount, trade numbers and
 * payment status, all as Strings. Callers read and write it through plain getters and setters; no
 * method here checks or converts any value.
 */
package com.ellanix.happypay.model;

public class ScanpayResponseBody {

    /**
     * The four status codes are the Strings "0" to "3", not ints, so a value compared against them
     * must be matched with equals rather than ==.
     */
    public static final String NO_OPEN = "0";
    public static final String OPEN = "1";
    public static final String CHECKING = "2";
    public static final String REJECTED = "3";

    // 支付类型
    private String payType;
    // 认证验证
    private String check;
    // 实付金额
    private String receiptAmount;
    // 交易单号
    private String tradeNo;
    // 订单状态描述
    private String payStatusTxt;
    // 实际交易单号
    private String outTradeNo;
    // 订单状态
    private String payStatus;

    /**
     * Leaves every field null until the setters fill them.
     */
    public ScanpayResponseBody() {
    }

    /**
     * Sets the five payment fields. payType and check are left null unless their setters are
     * called afterwards.
     */
    public ScanpayResponseBody(String receiptAmount, String tradeNo, String payStatusTxt, String outTradeNo, String payStatus) {
        this.receiptAmount = receiptAmount;
        this.tradeNo = tradeNo;
        this.payStatusTxt = payStatusTxt;
        this.outTradeNo = outTradeNo;
        this.payStatus = payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayStatusTxt() {
        return payStatusTxt;
    }

    public void setPayStatusTxt(String payStatusTxt) {
        this.payStatusTxt = payStatusTxt;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

}
