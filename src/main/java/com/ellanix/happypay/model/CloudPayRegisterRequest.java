/*
 * Holds every field of a cloud-pay merchant registration (business identity, licence dates,
 * region, legal person, settlement account, SMS code and photos) with getters and setters for the
 * form screens. A form either starts empty from the no-argument constructor or is refilled from a
 * saved reply by setCloudRegisterData, which copies field by field instead of keeping the reply's
 * object. writeToParcel and the Parcel constructor walk the fields in one shared order, so a new
 * field must be added to both at the same position. The photo list is the only nested Parcelable
 * and is carried as a typed list.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud-pay registration form, filled over two screens through
 * CloudPayRegisterActivity.cloudRequest and sent whole by cloudPayRegister. Parcelable because it is
 * the submit part of QueryCloudPayResponse. A new instance has an empty, mutable fileList.
 */
public class CloudPayRegisterRequest implements Parcelable {
    /**
     * No getter reads it here; besides the parcel, only setVendorId and setCloudRegisterData write
     * it.
     */
    private int vendorId;//交易商户号
    private String vendorOffcialName;//商户全称
    private String vendorShortName;//商户简称
    private String email;//常用邮箱
    private String tradeCodeTypeCode;//经营类型编码
    /**
     * Has a getter but no setter, so only setCloudRegisterData and the parcel fill it; a form
     * built from scratch keeps it null even after setTradeCodeTypeCode.
     */
    private String tradeCodeTypeName;//经营类型名称
    private int companyNature;//企业性质：1 企业，2 个体，3 自然人
    private int balanceAccountType;//结算账户类型：对私0，对公1，其他3
    private String bizScope;//经营范围
    private String socialCreditCode;//统一社会信用代码
    private String taxRegCode;//税务登记号
    private String organCode;//组织机构代码证
    private String bizLicBeginDate;//有效期开始时间
    private String bizLicEndDate;//有效期结束时间
    /**
     * The three linkman names have getters only and, like tradeCodeTypeName, come from a saved
     * registration or the parcel, while the vendor*Code fields below are set from the form.
     */
    private String linkmanProvinceName;//所在省名称
    private String linkmanCityName;//所在市名称
    private String linkmanCountyName;//所在区/县名称
    /**
     * vendorCityCode and vendorConturyCode have setters but no getters, unlike vendorProvinceCode.
     */
    private String vendorProvinceCode;//所在省代码
    private String vendorCityCode;//所在市代码
    private String vendorConturyCode;//所在区/县代码
    private String vendorAddress;//经营地址
    /**
     * Written by setLpIdType; no getter reads it back here.
     */
    private int lpIdType;//法人证件类型
    private String lpIdName;//法人身份证上姓名
    private String phone;//法人手机号码
    private String lpIdNo;//证件号码
    private String lpIdBeginDate;//有效期开始日期
    private String lpIdEndDate;//有效期结束日期
    private String balanceAccountNo;//银行账号
    private String balanceBankId;//开户银行编号
    private String balanceBank;//银行名称
    private String balanceSubbankName;//支行名称
    private String balanceAccountPhone;//银行预留手机号
    private String authCode;//短信验证码
    /**
     * Starts as an empty ArrayList; setCloudRegisterData swaps in a new list and the Parcel
     * constructor the list rebuilt from the parcel.
     */
    private List<CloudPayFile> fileList = new ArrayList<>();//图片文件参数

    /**
     * Gives a fresh form: every String null, every int 0 and fileList empty.
     */
    public CloudPayRegisterRequest() {
    }

    /**
     * Copies a registration saved earlier into this form: every field of its submit part, and its
     * files as the file list. A reply without a submit part leaves the fields as they are.
     */
    public void setCloudRegisterData(QueryCloudPayResponse data) {
        // data must not be null, since getSubmit is called on it before any check.
        CloudPayRegisterRequest submit = data.getSubmit();
        // Without a submit part the fields keep their current values, but the file list below is
        // still replaced.
        if (submit != null) {
            // Reads the other instance's private fields directly, which Java allows within one
            // class, so fields without getters such as vendorId and lpIdType are copied too.
            this.vendorId = submit.vendorId;
            this.vendorOffcialName = submit.vendorOffcialName;
            this.vendorShortName = submit.vendorShortName;
            this.email = submit.email;
            this.tradeCodeTypeCode = submit.tradeCodeTypeCode;
            this.tradeCodeTypeName = submit.tradeCodeTypeName;
            this.companyNature = submit.companyNature;
            this.balanceAccountType = submit.balanceAccountType;
            this.bizScope = submit.bizScope;
            this.socialCreditCode = submit.socialCreditCode;
            this.taxRegCode = submit.taxRegCode;
            this.organCode = submit.organCode;
            this.bizLicBeginDate = submit.bizLicBeginDate;
            this.bizLicEndDate = submit.bizLicEndDate;
            this.linkmanProvinceName = submit.linkmanProvinceName;
            this.linkmanCityName = submit.linkmanCityName;
            this.linkmanCountyName = submit.linkmanCountyName;
            this.vendorProvinceCode = submit.vendorProvinceCode;
            this.vendorCityCode = submit.vendorCityCode;
            this.vendorConturyCode = submit.vendorConturyCode;
            this.vendorAddress = submit.vendorAddress;
            this.lpIdType = submit.lpIdType;
            this.lpIdName = submit.lpIdName;
            this.phone = submit.phone;
            this.lpIdNo = submit.lpIdNo;
            this.lpIdBeginDate = submit.lpIdBeginDate;
            this.lpIdEndDate = submit.lpIdEndDate;
            this.balanceAccountNo = submit.balanceAccountNo;
            this.balanceBankId = submit.balanceBankId;
            this.balanceBank = submit.balanceBank;
            this.balanceSubbankName = submit.balanceSubbankName;
            this.balanceAccountPhone = submit.balanceAccountPhone;
            this.authCode = submit.authCode;
        }
        // A new list is made each time, so photos already in this form are dropped and the reply's
        // list is not shared: later adds and removes here leave the reply unchanged. Example: a
        // reply with three file params gives a list of three; with null params the list is empty.
        fileList = new ArrayList<>();
        if (data.getFileParams() != null) {
            fileList.addAll(data.getFileParams());
        }
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorOffcialName() {
        return vendorOffcialName;
    }

    public void setVendorOffcialName(String vendorOffcialName) {
        this.vendorOffcialName = vendorOffcialName;
    }

    public String getVendorShortName() {
        return vendorShortName;
    }

    public void setVendorShortName(String vendorShortName) {
        this.vendorShortName = vendorShortName;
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

    public String getTradeCodeTypeName() {
        return tradeCodeTypeName;
    }

    /**
     * A new form holds 0, which is none of the codes 1, 2 or 3.
     */
    public int getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(int companyNature) {
        this.companyNature = companyNature;
    }

    /**
     * A new form holds 0, which the field's codes read as a private account.
     */
    public int getBalanceAccountType() {
        return balanceAccountType;
    }

    public void setBalanceAccountType(int balanceAccountType) {
        this.balanceAccountType = balanceAccountType;
    }

    public String getBizScope() {
        return bizScope;
    }

    public void setBizScope(String bizScope) {
        this.bizScope = bizScope;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getTaxRegCode() {
        return taxRegCode;
    }

    public void setTaxRegCode(String taxRegCode) {
        this.taxRegCode = taxRegCode;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getBizLicBeginDate() {
        return bizLicBeginDate;
    }

    public void setBizLicBeginDate(String bizLicBeginDate) {
        this.bizLicBeginDate = bizLicBeginDate;
    }

    public String getBizLicEndDate() {
        return bizLicEndDate;
    }

    public void setBizLicEndDate(String bizLicEndDate) {
        this.bizLicEndDate = bizLicEndDate;
    }

    public String getLinkmanProvinceName() {
        return linkmanProvinceName;
    }

    public String getLinkmanCityName() {
        return linkmanCityName;
    }

    public String getLinkmanCountyName() {
        return linkmanCountyName;
    }

    public String getVendorProvinceCode() {
        return vendorProvinceCode;
    }

    public void setVendorProvinceCode(String vendorProvinceCode) {
        this.vendorProvinceCode = vendorProvinceCode;
    }

    public void setVendorCityCode(String vendorCityCode) {
        this.vendorCityCode = vendorCityCode;
    }

    public void setVendorConturyCode(String vendorConturyCode) {
        this.vendorConturyCode = vendorConturyCode;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
    }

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

    public String getBalanceAccountNo() {
        return balanceAccountNo;
    }

    public void setBalanceAccountNo(String balanceAccountNo) {
        this.balanceAccountNo = balanceAccountNo;
    }

    public String getBalanceBankId() {
        return balanceBankId;
    }

    /**
     * BankDataResponseBody gives the bank id as an int, so it has to be turned into a string
     * before it is set here.
     */
    public void setBalanceBankId(String balanceBankId) {
        this.balanceBankId = balanceBankId;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public String getBalanceSubbankName() {
        return balanceSubbankName;
    }

    public void setBalanceSubbankName(String balanceSubbankName) {
        this.balanceSubbankName = balanceSubbankName;
    }

    public String getBalanceAccountPhone() {
        return balanceAccountPhone;
    }

    public void setBalanceAccountPhone(String balanceAccountPhone) {
        this.balanceAccountPhone = balanceAccountPhone;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Returns the live list, not a copy: photos added or removed through it are what gets
     * parcelled.
     */
    public List<CloudPayFile> getFileList() {
        return fileList;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, ints with writeInt and the photos with
     * writeTypedList, which stores each CloudPayFile through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeInt(this.vendorId);
        dest.writeString(this.vendorOffcialName);
        dest.writeString(this.vendorShortName);
        dest.writeString(this.email);
        dest.writeString(this.tradeCodeTypeCode);
        dest.writeString(this.tradeCodeTypeName);
        dest.writeInt(this.companyNature);
        dest.writeInt(this.balanceAccountType);
        dest.writeString(this.bizScope);
        dest.writeString(this.socialCreditCode);
        dest.writeString(this.taxRegCode);
        dest.writeString(this.organCode);
        dest.writeString(this.bizLicBeginDate);
        dest.writeString(this.bizLicEndDate);
        dest.writeString(this.linkmanProvinceName);
        dest.writeString(this.linkmanCityName);
        dest.writeString(this.linkmanCountyName);
        dest.writeString(this.vendorProvinceCode);
        dest.writeString(this.vendorCityCode);
        dest.writeString(this.vendorConturyCode);
        dest.writeString(this.vendorAddress);
        dest.writeInt(this.lpIdType);
        dest.writeString(this.lpIdName);
        dest.writeString(this.phone);
        dest.writeString(this.lpIdNo);
        dest.writeString(this.lpIdBeginDate);
        dest.writeString(this.lpIdEndDate);
        dest.writeString(this.balanceAccountNo);
        dest.writeString(this.balanceBankId);
        dest.writeString(this.balanceBank);
        dest.writeString(this.balanceSubbankName);
        dest.writeString(this.balanceAccountPhone);
        dest.writeString(this.authCode);
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.fileList);
    }

    /**
     * Reads the same sequence writeToParcel wrote; reading one field with the wrong type or out of
     * place would shift every later value.
     */
    protected CloudPayRegisterRequest(Parcel in) {
        this.vendorId = in.readInt();
        this.vendorOffcialName = in.readString();
        this.vendorShortName = in.readString();
        this.email = in.readString();
        this.tradeCodeTypeCode = in.readString();
        this.tradeCodeTypeName = in.readString();
        this.companyNature = in.readInt();
        this.balanceAccountType = in.readInt();
        this.bizScope = in.readString();
        this.socialCreditCode = in.readString();
        this.taxRegCode = in.readString();
        this.organCode = in.readString();
        this.bizLicBeginDate = in.readString();
        this.bizLicEndDate = in.readString();
        this.linkmanProvinceName = in.readString();
        this.linkmanCityName = in.readString();
        this.linkmanCountyName = in.readString();
        this.vendorProvinceCode = in.readString();
        this.vendorCityCode = in.readString();
        this.vendorConturyCode = in.readString();
        this.vendorAddress = in.readString();
        this.lpIdType = in.readInt();
        this.lpIdName = in.readString();
        this.phone = in.readString();
        this.lpIdNo = in.readString();
        this.lpIdBeginDate = in.readString();
        this.lpIdEndDate = in.readString();
        this.balanceAccountNo = in.readString();
        this.balanceBankId = in.readString();
        this.balanceBank = in.readString();
        this.balanceSubbankName = in.readString();
        this.balanceAccountPhone = in.readString();
        this.authCode = in.readString();
        // The list is rebuilt from new CloudPayFile objects made by CloudPayFile.CREATOR.
        this.fileList = in.createTypedArrayList(CloudPayFile.CREATOR);
    }

    /**
     * Lets Parcel code recreate the form and arrays of it through the protected Parcel
     * constructor.
     */
    public static final Creator<CloudPayRegisterRequest> CREATOR = new Creator<CloudPayRegisterRequest>() {
        @Override
        public CloudPayRegisterRequest createFromParcel(Parcel source) {
            return new CloudPayRegisterRequest(source);
        }

        @Override
        public CloudPayRegisterRequest[] newArray(int size) {
            return new CloudPayRegisterRequest[size];
        }
    };
}
