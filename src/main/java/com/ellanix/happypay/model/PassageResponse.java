package com.ellanix.happypay.model;

/**
 * One payment channel. status: 0 not applied, 1 checking, 2 approved, 3 rejected, 4 awaiting
 * signing, 5 awaiting upgrade, 6 upgrading the rate, 7 awaiting Huabei signing. wxStatus and
 * zfbStatus are the WeChat and Alipay sub-statuses of channel 9, where 5 means awaiting signing.
 */
public class PassageResponse {
    private int channelId;
    private String channelName;
    private String payType;
    private String remark;
    private int status;
    private int wxStatus;
    private int zfbStatus;
    private String wxSignUrl;
    private String zfbRemark;
    private String confirmUrl;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public int getZfbStatus() {
        return zfbStatus;
    }

    public String getWxSignUrl() {
        return wxSignUrl;
    }

    public String getZfbRemark() {
        return zfbRemark;
    }

    public String getConfirmUrl() {
        return confirmUrl;
    }
}
