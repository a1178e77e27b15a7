/*
 * Request to create a QR code for an amount, optionally with a remark.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class CreateQrcodeRequest {

    /**
     * userId, vendorId and the int storeId are read from the login info in the field initializers,
     * which run before the constructor body. payType, clientPhone and vehicleSn are never assigned
     * here and stay null.
     */
    private String userId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    // 销售机构编码
    private String vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();
    // 门店编码
    private int storeId = UserUtils.getLoginInfo().getUserAtStore().getStoreId();
    // 交易金额
    private String amount;
    // 交易描述
    private String remark;
    // 支付类型
    private String payType;
    // 手机号
    private String clientPhone;
    // 车牌号
    private String vehicleSn;

    public CreateQrcodeRequest(String amount) {
        this.amount = amount;
    }

    public CreateQrcodeRequest(String amount, String remark) {
        this.amount = amount;
        this.remark = remark;
    }
}
