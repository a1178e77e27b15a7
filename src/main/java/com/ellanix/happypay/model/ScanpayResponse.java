/*
 * Result of a scan payment: amounts, trade numbers and pay status, all kept as strings. An
 * instance comes either empty from the no-argument constructor or partly filled from the
 * five-argument one, and setters fill in the rest.
 */
package com.ellanix.happypay.model;

public class ScanpayResponse {

    /**
     * Open-state codes "0" to "3". Because they are String values, compare them with equals, not
     * ==.
     */
    public static final String NO_OPEN = "0";
    public static final String OPEN = "1";
    public static final String CHECKING = "2";
    public static final String REJECTED = "3";

    private String payType;
    private String check;
    private String receiptAmount;
    private String tradeNo;
    private String payStatusTxt;
    private String outTradeNo;
    private String payStatus; //1 支付成功 2进行中 3失败 9关闭

    public ScanpayResponse() { }

    /**
     * Sets the five trade fields but leaves payType and check null until their setters run.
     */
    public ScanpayResponse(String receiptAmount, String tradeNo, String payStatusTxt, String outTradeNo, String payStatus) {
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

    /**
     * Returns the code as a string, so compare it with equals, e.g. "1".equals(getPayStatus()) for
     * the success code in the field comment.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
