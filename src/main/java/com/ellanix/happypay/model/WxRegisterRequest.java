/*
 * Builds the WeChat registration form field by field through setters, then carries the whole form
 * between screens as a Parcel. writeToParcel writes 20 values, five of them ints and fileList
 * last, and the Parcel constructor reads them back in that exact order for CREATOR. vendorId has
 * neither getter nor setter and is filled only from the current login or from a parcel; signUrl
 * has only a getter, and lpIdType has only a setter.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellanix.happypay.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat registration form, shared by its steps through WxRegisterTypeActivity.request and sent
 * whole by wxRegister. A new instance has an empty, mutable fileList.
 */
public class WxRegisterRequest implements Parcelable {
    /**
     * Field initializers run in both constructors, so even rebuilding from a Parcel calls
     * UserUtils.getLoginInfo() before the parceled vendorId replaces this value; every
     * construction therefore needs a logged-in user.
     */
    private String vendorId = UserUtils.getLoginInfo().getVendorinfo().getId();//商户编号
    private String vendorOffcialName;//商户全称
    private int companyNature;//企业性质：1 企业
    private String email;//常用邮箱
    private String tradeCodeTypeCode;//经营类型编码
    private int lpIdType;//法人证件类型
    private String lpIdName;//法人身份证上姓名
    private String phone;//法人手机号码
    private String lpIdNo;//证件号码
    private String lpIdBeginDate;//有效期开始日期
    private String lpIdEndDate;//有效期结束日期
    private int balanceAccountType;//结算账户类型：1 开户许可证账号
    private String balanceAccountNo;//银行账号
    private int balancebankId;//开户银行编号
    private String balanceBank;//银行名称
    private int balanceSubbankId;//支行编号
    private String balanceSubbankName;//支行名称
    private String authCode;//短信验证码
    private String signUrl;//签约链接
    /**
     * Not final: setFileList may swap in another list, including null.
     */
    private List<CloudPayFile> fileList = new ArrayList<>();//图片文件参数

    public WxRegisterRequest() {
    }

    public String getVendorOffcialName() {
        return vendorOffcialName;
    }

    public void setVendorOffcialName(String vendorOffcialName) {
        this.vendorOffcialName = vendorOffcialName;
    }

    public int getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(int companyNature) {
        this.companyNature = companyNature;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTradeCodeTypeCode() {
        return tradeCodeTypeCode;
    }

    public void setTradeCodeTypeCode(String tradeCodeTypeCode) {
        this.tradeCodeTypeCode = tradeCodeTypeCode;
    }

    /**
     * Has no getter, so the value leaves this object only through serialization or writeToParcel.
     */
    public void setLpIdType(int lpIdType) {
        this.lpIdType = lpIdType;
    }

    public String getLpIdName() {
        return lpIdName;
    }

    public void setLpIdName(String lpIdName) {
        this.lpIdName = lpIdName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLpIdNo() {
        return lpIdNo;
    }

    public void setLpIdNo(String lpIdNo) {
        this.lpIdNo = lpIdNo;
    }

    public String getLpIdBeginDate() {
        return lpIdBeginDate;
    }

    public void setLpIdBeginDate(String lpIdBeginDate) {
        this.lpIdBeginDate = lpIdBeginDate;
    }

    public String getLpIdEndDate() {
        return lpIdEndDate;
    }

    public void setLpIdEndDate(String lpIdEndDate) {
        this.lpIdEndDate = lpIdEndDate;
    }

    public int getBalanceAccountType() {
        return balanceAccountType;
    }

    public void setBalanceAccountType(int balanceAccountType) {
        this.balanceAccountType = balanceAccountType;
    }

    public String getBalanceAccountNo() {
        return balanceAccountNo;
    }

    public void setBalanceAccountNo(String balanceAccountNo) {
        this.balanceAccountNo = balanceAccountNo;
    }

    public int getBalancebankId() {
        return balancebankId;
    }

    public void setBalancebankId(int balancebankId) {
        this.balancebankId = balancebankId;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public int getBalanceSubbankId() {
        return balanceSubbankId;
    }

    public void setBalanceSubbankId(int balanceSubbankId) {
        this.balanceSubbankId = balanceSubbankId;
    }

    public String getBalanceSubbankName() {
        return balanceSubbankName;
    }

    public void setBalanceSubbankName(String balanceSubbankName) {
        this.balanceSubbankName = balanceSubbankName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Has no setter; within this class signUrl is set only by the Parcel constructor.
     */
    public String getSignUrl() {
        return signUrl;
    }

    /**
     * Returns the live list, not a copy, so files added to it change this request directly.
     */
    public List<CloudPayFile> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes show here; passing null
     * makes getFileList return null.
     */
    public void setFileList(List<CloudPayFile> fileList) {
        this.fileList = fileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeString(this.vendorId);
        dest.writeString(this.vendorOffcialName);
        // The third value and the first int; writeInt here pairs with readInt at the same place in
        // the constructor.
        dest.writeInt(this.companyNature);
        dest.writeString(this.email);
        dest.writeString(this.tradeCodeTypeCode);
        dest.writeInt(this.lpIdType);
        dest.writeString(this.lpIdName);
        dest.writeString(this.phone);
        dest.writeString(this.lpIdNo);
        dest.writeString(this.lpIdBeginDate);
        dest.writeString(this.lpIdEndDate);
        // The twelfth value and the third of the five ints; balancebankId and balanceSubbankId
        // follow as the other two.
        dest.writeInt(this.balanceAccountType);
        dest.writeString(this.balanceAccountNo);
        dest.writeInt(this.balancebankId);
        dest.writeString(this.balanceBank);
        dest.writeInt(this.balanceSubbankId);
        dest.writeString(this.balanceSubbankName);
        dest.writeString(this.authCode);
        dest.writeString(this.signUrl);
        // Written last; writeTypedList stores the count and then each CloudPayFile, or a null
        // marker for a null list.
        dest.writeTypedList(this.fileList);
    }

    /**
     * Reads the 20 values in write order; a mismatch in position, or an int read where a string
     * was written, shifts every field after it.
     */
    protected WxRegisterRequest(Parcel in) {
        this.vendorId = in.readString();
        this.vendorOffcialName = in.readString();
        this.companyNature = in.readInt();
        this.email = in.readString();
        this.tradeCodeTypeCode = in.readString();
        this.lpIdType = in.readInt();
        this.lpIdName = in.readString();
        this.phone = in.readString();
        this.lpIdNo = in.readString();
        this.lpIdBeginDate = in.readString();
        this.lpIdEndDate = in.readString();
        this.balanceAccountType = in.readInt();
        this.balanceAccountNo = in.readString();
        this.balancebankId = in.readInt();
        this.balanceBank = in.readString();
        this.balanceSubbankId = in.readInt();
        this.balanceSubbankName = in.readString();
        this.authCode = in.readString();
        this.signUrl = in.readString();
        // Rebuilds each file through CloudPayFile.CREATOR; a null list written earlier comes back
        // as null, not as an empty list.
        this.fileList = in.createTypedArrayList(CloudPayFile.CREATOR);
    }

    /**
     * Android finds this public static CREATOR field to rebuild the form when it is read back from
     * a Parcel.
     */
    public static final Creator<WxRegisterRequest> CREATOR = new Creator<WxRegisterRequest>() {
        @Override
        public WxRegisterRequest createFromParcel(Parcel source) {
            return new WxRegisterRequest(source);
        }

        @Override
        public WxRegisterRequest[] newArray(int size) {
            // Returns an array of nulls for Parcel to fill.
            return new WxRegisterRequest[size];
        }
    };
}
