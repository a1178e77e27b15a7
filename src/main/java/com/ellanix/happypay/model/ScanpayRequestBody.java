/*
 * Request body for a scan payment, with every value except the last three fields supplied through
 * the single constructor.
 */
package com.ellanix.happypay.model;

public class ScanpayRequestBody {

    // 销售机构编码
    private String vendorId;
    // 门店编码
    private int storeId;
    // 操作员编码
    private String userId;
    // 交易金额
    private String amount;
    // 用户扫码编码
    private String authCode;
    // 交易描述
    private String remark;
    // 支付类型
    private String payType;
    // 手机号
    private String clientPhone;
    // 车牌号
    private String vehicleSn;

    /**
     * storeId is an int while amount is a String. payType, clientPhone and vehicleSn have no
     * constructor parameter or setter, so they stay null.
     */
    public ScanpayRequestBody(String vendorId, int storeId, String userId, String amount, String authCode, String remark) {
        this.vendorId = vendorId;
        this.storeId = storeId;
        this.userId = userId;
        this.amount = amount;
        this.authCode = authCode;
        this.remark = remark;
    }

}
