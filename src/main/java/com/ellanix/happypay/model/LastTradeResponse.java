/*
 * Plain data holder for one recent-trade message: a date, an icon URL, an id, two text lines and a
 * pay type, all strings with getters and setters and no checks.
 */
package com.ellanix.happypay.model;

public class LastTradeResponse {
    private String msgDate;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String iconUrl;
    private String msgId;
    private String msgTxt1;
    private String msgTxt2;
    /**
     * payType is kept as a string; nothing in this class maps it to a fixed set of values.
     */
    private String payType;

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTxt1() {
        return msgTxt1;
    }

    public void setMsgTxt1(String msgTxt1) {
        this.msgTxt1 = msgTxt1;
    }

    public String getMsgTxt2() {
        return msgTxt2;
    }

    public void setMsgTxt2(String msgTxt2) {
        this.msgTxt2 = msgTxt2;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
