/*
 * Carries the 25 fields of one order reply and moves them between screens as a Parcel.
 * writeToParcel writes each field in declaration order, and the Parcel constructor reads them back
 * in that same order when CREATOR rebuilds the object. The class has only getters, so within this
 * code the fields change only in the Parcel constructor. Null strings survive the round trip as
 * null, because writeString and readString both carry null.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order as the detail, pay-result and refund screens show it. Parcelable because it travels
 * as the ORDER_DETAIL extra. amount and bonus are text: amount holds fen and is parsed before
 * fen2yuan, and bonus goes to setText as it is.
 */
public class OrderDetailResponse implements Parcelable {
    // 分期类型：zfb 支付宝，hb 花呗分期，WECHAT_PAY 微信，JD_PAY 云闪付
    private String fqType;
    // 支付方式
    private String fqShowName;
    // 分期详情
    private String fqInfo;
    // 订单金额，单位分
    private String amount;
    // 商品金额
    private String billAmount;
    // 实际到账金额，单位分
    private int vendorInAccountAmount;
    // 费率
    private String serviceFee;
    // 支付状态
    private String tradeResult;
    // 1 有红包
    private int redPacketStatus;
    // 红包领取条件
    private String receiptCondition;
    // 红包金额
    private String bonus;
    // 红包领取时间
    private String bonusDate;
    // 红包领取账号
    private String receiptAccount;
    // 商户订单号
    private String outTradeNo;
    // 交易单号
    private String tradeNo;
    // 下单时间
    private String createDate;
    // 备注
    private String remark;
    // 商户名称
    private String vendorName;
    // 门店名称
    private String storeName;
    // 收款账号
    private String vendorAlipayAccount;
    // 收银员
    private String userName;
    // 收款设备
    private String tradeChannel;
    // 顾客账号
    private String buyerLogonId;
    // 顾客手机号
    private String clientPhone;
    // 退款状态：0 已超过退款期限，1 可退款，2 不可退款，3 退款中
    private String inRtndayScope;

    /**
     * Leaves every string null and both int fields at 0, so an order with no red-packet data reads
     * as redPacketStatus 0, not 1.
     */
    public OrderDetailResponse() {
    }

    public String getFqType() {
        return fqType;
    }

    public String getFqShowName() {
        return fqShowName;
    }

    public String getFqInfo() {
        return fqInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    /**
     * Unlike amount, this fen value is an int, so it tops out at 2147483647 fen, about
     * 21,474,836.47 yuan.
     */
    public int getVendorInAccountAmount() {
        return vendorInAccountAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getTradeResult() {
        return tradeResult;
    }

    /**
     * An int where only 1 marks a red packet; the Java default of 0 stands when nothing sets it.
     */
    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public String getReceiptCondition() {
        return receiptCondition;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonusDate() {
        return bonusDate;
    }

    public String getReceiptAccount() {
        return receiptAccount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getVendorAlipayAccount() {
        return vendorAlipayAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getTradeChannel() {
        return tradeChannel;
    }

    public String getBuyerLogonId() {
        return buyerLogonId;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    /**
     * A text code, not a number, so compare it with equals, for example "1".equals(...) for the
     * refundable case; it may be null.
     */
    public String getInRtndayScope() {
        return inRtndayScope;
    }

    @Override
    public int describeContents() {
        // Returns 0 to say the parcel carries no file descriptors; every value written here is a
        // string or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeString(this.fqType);
        dest.writeString(this.fqShowName);
        dest.writeString(this.fqInfo);
        dest.writeString(this.amount);
        dest.writeString(this.billAmount);
        // The sixth value is an int, so the constructor's sixth read must stay readInt or every
        // later field is misread.
        dest.writeInt(this.vendorInAccountAmount);
        dest.writeString(this.serviceFee);
        dest.writeString(this.tradeResult);
        // The ninth value and the second int; its position must match the readInt in the
        // constructor.
        dest.writeInt(this.redPacketStatus);
        dest.writeString(this.receiptCondition);
        dest.writeString(this.bonus);
        dest.writeString(this.bonusDate);
        dest.writeString(this.receiptAccount);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.tradeNo);
        dest.writeString(this.createDate);
        dest.writeString(this.remark);
        dest.writeString(this.vendorName);
        dest.writeString(this.storeName);
        dest.writeString(this.vendorAlipayAccount);
        dest.writeString(this.userName);
        dest.writeString(this.tradeChannel);
        dest.writeString(this.buyerLogonId);
        dest.writeString(this.clientPhone);
        // The last value written; a new field must be appended here and read at the same place in
        // the constructor.
        dest.writeString(this.inRtndayScope);
    }

    /**
     * Reads the 25 values in the order writeToParcel wrote them; reading one too few or too many
     * shifts every field that follows.
     */
    protected OrderDetailResponse(Parcel in) {
        this.fqType = in.readString();
        this.fqShowName = in.readString();
        this.fqInfo = in.readString();
        this.amount = in.readString();
        this.billAmount = in.readString();
        this.vendorInAccountAmount = in.readInt();
        this.serviceFee = in.readString();
        this.tradeResult = in.readString();
        this.redPacketStatus = in.readInt();
        this.receiptCondition = in.readString();
        this.bonus = in.readString();
        this.bonusDate = in.readString();
        this.receiptAccount = in.readString();
        this.outTradeNo = in.readString();
        this.tradeNo = in.readString();
        this.createDate = in.readString();
        this.remark = in.readString();
        this.vendorName = in.readString();
        this.storeName = in.readString();
        this.vendorAlipayAccount = in.readString();
        this.userName = in.readString();
        this.tradeChannel = in.readString();
        this.buyerLogonId = in.readString();
        this.clientPhone = in.readString();
        this.inRtndayScope = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from the
     * ORDER_DETAIL extra.
     */
    public static final Creator<OrderDetailResponse> CREATOR = new Creator<OrderDetailResponse>() {
        @Override
        public OrderDetailResponse createFromParcel(Parcel source) {
            return new OrderDetailResponse(source);
        }

        @Override
        public OrderDetailResponse[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill when it reads a typed
            // array.
            return new OrderDetailResponse[size];
        }
    };
}
