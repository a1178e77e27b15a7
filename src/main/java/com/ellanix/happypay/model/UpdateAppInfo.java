package com.ellanix.happypay.model;

/**
 * Read straight from the update server, not wrapped in BaseResponse. Every field is text: vercode
 * holds a decimal integer, remark holds lines joined by "##", and beforce "0" means the update
 * may be skipped.
 */
public class UpdateAppInfo {
    private String vercode;
    private String remark;
    private String url;
    private String beforce;

    public String getVercode() {
        return vercode;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getBeforce() {
        return beforce;
    }
}
