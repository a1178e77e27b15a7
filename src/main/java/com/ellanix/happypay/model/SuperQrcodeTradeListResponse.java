/*
 * One trade record with total and instalment amounts as ints, the instalment type, the payer
 * account, the creation time and the out trade number, each with a getter and setter.
 */
package com.ellanix.happypay.model;

public class SuperQrcodeTradeListResponse {
    private int fqAmount;  //分期金额
    private String fqType;  //代表借呗或者花呗
    private String buyerLogonId;   //付款方支付宝账号
    private String createTime;  //创建时间
    private int amount;   //总金额
    private String outTradeNo;

    /**
     * amount and fqAmount are separate ints. Nothing here keeps fqAmount within amount or fixes a
     * unit for either.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBuyerLogonId() {
        return buyerLogonId;
    }

    public void setBuyerLogonId(String buyerLogonId) {
        this.buyerLogonId = buyerLogonId;
    }

    /**
     * The creation time stays an unparsed string.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFqAmount() {
        return fqAmount;
    }

    public void setFqAmount(int fqAmount) {
        this.fqAmount = fqAmount;
    }

    public String getFqType() {
        return fqType;
    }

    public void setFqType(String fqType) {
        this.fqType = fqType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
