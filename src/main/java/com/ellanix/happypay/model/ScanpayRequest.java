/*
 * Scan-payment request body carrying the vendor, store, user, amount, authorization code and
 * remark, all set by the single constructor.
 */
package com.ellanix.happypay.model;

public class ScanpayRequest {
    private String vendorId;
    private int storeId;
    private String userId;
    private String amount;
    private String authCode;
    private String remark;

    private String payType; //1=支付宝 2=微信 3=爱贝
    private String vehicleSn; //设备SN号
    private String clientPhone; //用户移动设备SN号

    /**
     * amount is a string and is stored as given, without parsing or rounding.
     */
    public ScanpayRequest(String vendorId, int storeId, String userId, String amount, String authCode,String remark){
        this.vendorId = vendorId;
        this.storeId = storeId;
        this.userId = userId;
        this.amount = amount;

        this.authCode = authCode;
        this.remark = remark;
    }
}
