/*
 * Vendor state reply holding an id, a usage status, an apply status, and a shutdown reason code
 * with a remark. The STATUS_ and APPLY_STATUS_ constants hold the codes listed in the status and
 * applyStatus field comments.
 */
package com.ellanix.happypay.model;

public class VendorStatusResponse {
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_BROKEN = 3;

    public static final int APPLY_STATUS_HIDE = 0;
    public static final int APPLY_STATUS_SHOW = 1;
    public static final int APPLY_STATUS_APPLYED = 2;

    private int id;
    private int applyStatus; //已开通直通车功能，不显示“申请接入直通车商家直付”菜单：0=不显示 1=显示 2=已申请业务费
    private int status; //是否可以正常使用：1=可用 2=停用 3=标记为破损
    private int shutdownReasonKey; //商户停用原因码:00=不做提示 10=违反平台规定 11=商户欠费 12=商户主动关停 13=支付宝商户号异常
    private String shutdownRemark; //商户停用提示：不做提示

    /**
     * The reason code is held as an int, so the listed code 00 arrives as 0, and the others as 10
     * to 13.
     */
    public int getShutdownReasonKey() {
        return shutdownReasonKey;
    }

    public void setShutdownReasonKey(int shutdownReasonKey) {
        this.shutdownReasonKey = shutdownReasonKey;
    }

    public String getShutdownRemark() {
        return shutdownRemark;
    }

    public void setShutdownRemark(String shutdownRemark) {
        this.shutdownRemark = shutdownRemark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
