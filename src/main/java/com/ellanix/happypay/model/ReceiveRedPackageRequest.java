/*
 * Request body naming one red package to claim by its bill, activity id and activity type, plus
 * the claiming user. All four fields are set only by the constructor.
 */
package com.ellanix.happypay.model;

public class ReceiveRedPackageRequest {
    private String billId;
    private int activityMainId;
    private String loginUserId;
    private int activityType;

    public ReceiveRedPackageRequest(String billId, int activityMainId, int activityType, String loginUserId) {
        this.billId = billId;
        this.loginUserId = loginUserId;
        this.activityMainId = activityMainId;
        this.activityType = activityType;
    }
}
