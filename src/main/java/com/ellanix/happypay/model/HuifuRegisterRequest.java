/*
 * Mutable form model for a merchant registration submission: vendor identity, business type and
 * licence data, location codes and names, legal-person identity, settlement account and bank data,
 * and a list of image entries. Callers fill it through setters, and it is parceled so a partly
 * filled form can move between Android components; every field is written and read back in one
 * fixed order. The vendor id is taken from the current login whenever an instance is created and
 * can then be replaced with setVendorId. Nothing here validates formats, codes or dates; values
 * are stored exactly as given.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellanix.happypay.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class HuifuRegisterRequest implements Parcelable {
    /**
     * Vendor type codes. Nothing in this class reads them, so callers decide which field they go
     * into.
     */
    public static final int VENDOR_TYPE_COMPANY = 1;
    public static final int VENDOR_TYPE_PERSONAL = 2;
    public static final int VENDOR_TYPE_NATURE = 3;

    /**
     * These match the settlement party values noted on balanceAccountType: 0 personal, 1
     * enterprise, 3 other. There is no constant for 2, and setBalanceAccountType accepts any int.
     */
    public static final int BANK_ACCOUNT_TYPE_PERSONAL = 0;
    public static final int BANK_ACCOUNT_TYPE_ENTERPRISE = 1;
    public static final int BANK_ACCOUNT_TYPE_OTHER = 3;

    /**
     * Values for balancePattern, as its own comment lists. 2 is skipped, and the setter does not
     * reject other ints.
     */
    public static final int BALANCE_PATTERN_D0 = 1;
    public static final int BALANCE_PATTERN_T1 = 3;

    /**
     * Field initializers run in every constructor, including the Parcel one, so
     * UserUtils.getLoginInfo().getVendorinfo().getId() is evaluated even when restoring from a
     * parcel. Integer.parseInt throws NumberFormatException on a non-numeric id, and in the Parcel
     * case the parceled value then overwrites this one.
     */
    private int vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());//交易商户号
    /**
     * These first five text fields start as empty strings, while the other text fields start as
     * null, so a fresh instance parcels these five as empty and the rest as null.
     */
    private String vendorOffcialName = "";//商户全称
    private String vendorShortName = "";//商户简称
    private String servicePhone = "";//商户客服电话
    private String email = "";//常用邮箱
    private String tradeCodeTypeCode = "";//经营类型编码
    /**
     * Has a getter but no setter in this class; only the Parcel constructor assigns it here.
     */
    private String tradeCodeTypeName;//经营类型名称
    /**
     * companyNature, balanceAccountType and balancePattern default to 0. For balanceAccountType, 0
     * equals BANK_ACCOUNT_TYPE_PERSONAL, so an unset account type cannot be told apart from
     * personal. For balancePattern, 0 matches no BALANCE_PATTERN constant.
     */
    private int companyNature;//企业性质
    private int balanceAccountType;//结算方选择：对个人结算为0，对企业结算为1，对其他为3
    private int balancePattern;//结算方式： 1:D0类型 3:T1类型
    private String socialCreditCode;//统一社会信用代码
    /**
     * Dates are kept as plain strings with no format enforced; the same holds for the legal-person
     * and settlement id dates below.
     */
    private String bizLicBeginDate;//有效期开始时间
    private String bizLicEndDate;//有效期结束时间
    private String organCode;//组织机构代码证
    private String taxRegCode;//税务登记号
    /**
     * Each region level keeps a code and a name in separate fields with independent setters, so
     * callers must set both to keep them consistent.
     */
    private String vendorProvinceCode;//所在省代码
    private String vendorProvinceName;//所在省名称
    private String vendorCityCode;//所在市代码
    private String vendorCityName;//所在市名称
    private String vendorConturyCode;//所在区/县代码
    private String vendorConturyName;//所在区/县名称
    private String vendorAddress;//经营地址
    private String lpIdName;//法人身份证上姓名
    private String phone;//法人手机号码
    private String lpIdNo;//证件号码
    private String lpIdBeginDate;//有效期开始日期
    private String lpIdEndDate;//有效期结束日期
    /**
     * Settlement account fields sit beside the legal-person fields, and nothing here copies one
     * set into the other. A settlement holder who differs from the legal person is therefore
     * stored exactly as entered.
     */
    private String balanceAccountNo;//银行账号
    private String balanceAccountName;//银行账户名称
    private String balanceIdName;//开户人名
    private String balanceIdNo;//证件号码
    private String balanceIdBeginDate;//有效期开始时间
    private String balanceIdEndDate;//有效期结束时间
    /**
     * Shared by reference: getFileList returns this live list, and setFileList stores the given
     * list by plain assignment, so changes made on either side are seen by the other.
     */
    private List<HuifuFile> fileList = new ArrayList<>();//图片文件参数

    public String getVendorConturyCode() {
        return vendorConturyCode;
    }

    public void setVendorConturyCode(String vendorConturyCode) {
        this.vendorConturyCode = vendorConturyCode;
    }

    public int getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(int subBankId) {
        this.subBankId = subBankId;
    }

    public void setVendorProvinceName(String vendorProvinceName) {
        this.vendorProvinceName = vendorProvinceName;
    }

    public void setVendorCityName(String vendorCityName) {
        this.vendorCityName = vendorCityName;
    }

    public String getVendorConturyName() {
        return vendorConturyName;
    }

    public void setVendorConturyName(String vendorConturyName) {
        this.vendorConturyName = vendorConturyName;
    }

    /**
     * Settlement bank data. bankId and channelCode are strings, while subBankId is an int that
     * stays 0 when unset.
     */
    private String balanceBank;//银行名称
    private String balanceSubbankName;//支行名称
    /**
     * Stored and parceled as given; no method here reads or checks it.
     */
    private String authCode;
    private String bankId;
    private String channelCode;//开户银行编码
    private int subBankId;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getVendorProvinceName() {
        return vendorProvinceName;
    }

    public String getVendorCityName() {
        return vendorCityName;
    }

    public String getTradeCodeTypeName() {
        return tradeCodeTypeName;
    }

    /**
     * Public no-arg constructor for a blank form. Only the field initializers run, so vendorId
     * comes from the current login.
     */
    public HuifuRegisterRequest() {
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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

    public int getVendorId() {
        return vendorId;
    }

    /**
     * Replaces the login-derived id; the new value is parceled with the rest of the form.
     */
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

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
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

    public int getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(int companyNature) {
        this.companyNature = companyNature;
    }

    public int getBalanceAccountType() {
        return balanceAccountType;
    }

    public void setBalanceAccountType(int balanceAccountType) {
        this.balanceAccountType = balanceAccountType;
    }

    public int getBalancePattern() {
        return balancePattern;
    }

    public void setBalancePattern(int balancePattern) {
        this.balancePattern = balancePattern;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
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

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getTaxRegCode() {
        return taxRegCode;
    }

    public void setTaxRegCode(String taxRegCode) {
        this.taxRegCode = taxRegCode;
    }

    public String getVendorProvinceCode() {
        return vendorProvinceCode;
    }

    public void setVendorProvinceCode(String vendorProvinceCode) {
        this.vendorProvinceCode = vendorProvinceCode;
    }

    public String getVendorCityCode() {
        return vendorCityCode;
    }

    public void setVendorCityCode(String vendorCityCode) {
        this.vendorCityCode = vendorCityCode;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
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

    public String getBalanceAccountName() {
        return balanceAccountName;
    }

    public void setBalanceAccountName(String balanceAccountName) {
        this.balanceAccountName = balanceAccountName;
    }

    public String getBalanceIdName() {
        return balanceIdName;
    }

    public void setBalanceIdName(String balanceIdName) {
        this.balanceIdName = balanceIdName;
    }


    public String getBalanceIdNo() {
        return balanceIdNo;
    }

    public void setBalanceIdNo(String balanceIdNo) {
        this.balanceIdNo = balanceIdNo;
    }

    public String getBalanceIdBeginDate() {
        return balanceIdBeginDate;
    }

    public void setBalanceIdBeginDate(String balanceIdBeginDate) {
        this.balanceIdBeginDate = balanceIdBeginDate;
    }

    public String getBalanceIdEndDate() {
        return balanceIdEndDate;
    }

    public void setBalanceIdEndDate(String balanceIdEndDate) {
        this.balanceIdEndDate = balanceIdEndDate;
    }

    public List<HuifuFile> getFileList() {
        return fileList;
    }

    /**
     * A null list is accepted. writeTypedList then records it as null, and the Parcel constructor
     * restores fileList as null instead of an empty list.
     */
    public void setFileList(List<HuifuFile> fileList) {
        this.fileList = fileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all forty instance fields in one fixed order that differs from the declaration order:
     * vendorOffcialName and vendorShortName come before vendorId, and the location and trade names
     * follow authCode. Adding, removing or reordering a write needs the same change in the Parcel
     * constructor, or later values are read into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vendorOffcialName);
        dest.writeString(this.vendorShortName);
        dest.writeInt(this.vendorId);
        dest.writeString(this.servicePhone);
        dest.writeString(this.email);
        dest.writeString(this.tradeCodeTypeCode);
        dest.writeInt(this.companyNature);
        dest.writeInt(this.balanceAccountType);
        dest.writeInt(this.balancePattern);
        dest.writeString(this.socialCreditCode);
        dest.writeString(this.bizLicBeginDate);
        dest.writeString(this.bizLicEndDate);
        dest.writeString(this.organCode);
        dest.writeString(this.taxRegCode);
        dest.writeString(this.vendorProvinceCode);
        dest.writeString(this.vendorCityCode);
        dest.writeString(this.vendorConturyCode);
        dest.writeString(this.vendorAddress);
        dest.writeString(this.lpIdName);
        dest.writeString(this.phone);
        dest.writeString(this.lpIdNo);
        dest.writeString(this.lpIdBeginDate);
        dest.writeString(this.lpIdEndDate);
        dest.writeString(this.balanceAccountNo);
        dest.writeString(this.balanceAccountName);
        dest.writeString(this.balanceIdName);
        dest.writeString(this.balanceIdNo);
        dest.writeString(this.balanceIdBeginDate);
        dest.writeString(this.balanceIdEndDate);
        dest.writeString(this.balanceBank);
        dest.writeString(this.balanceSubbankName);
        dest.writeString(this.authCode);
        dest.writeString(this.vendorProvinceName);
        dest.writeString(this.vendorCityName);
        dest.writeString(this.vendorConturyName);
        dest.writeString(this.tradeCodeTypeName);
        dest.writeString(this.bankId);
        dest.writeString(this.channelCode);
        // subBankId is the only int after the long string run, and it must stay before the list so
        // the reader consumes values in the same sequence.
        dest.writeInt(this.subBankId);
        dest.writeTypedList(this.fileList);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Field initializers run first, so
     * vendorId is computed from the login and then overwritten by the parceled value.
     */
    protected HuifuRegisterRequest(Parcel in) {
        this.vendorOffcialName = in.readString();
        this.vendorShortName = in.readString();
        this.vendorId = in.readInt();
        this.servicePhone = in.readString();
        this.email = in.readString();
        this.tradeCodeTypeCode = in.readString();
        this.companyNature = in.readInt();
        this.balanceAccountType = in.readInt();
        this.balancePattern = in.readInt();
        this.socialCreditCode = in.readString();
        this.bizLicBeginDate = in.readString();
        this.bizLicEndDate = in.readString();
        this.organCode = in.readString();
        this.taxRegCode = in.readString();
        this.vendorProvinceCode = in.readString();
        this.vendorCityCode = in.readString();
        this.vendorConturyCode = in.readString();
        this.vendorAddress = in.readString();
        this.lpIdName = in.readString();
        this.phone = in.readString();
        this.lpIdNo = in.readString();
        this.lpIdBeginDate = in.readString();
        this.lpIdEndDate = in.readString();
        this.balanceAccountNo = in.readString();
        this.balanceAccountName = in.readString();
        this.balanceIdName = in.readString();
        this.balanceIdNo = in.readString();
        this.balanceIdBeginDate = in.readString();
        this.balanceIdEndDate = in.readString();
        this.balanceBank = in.readString();
        this.balanceSubbankName = in.readString();
        this.authCode = in.readString();
        this.vendorProvinceName = in.readString();
        this.vendorCityName = in.readString();
        this.vendorConturyName = in.readString();
        this.tradeCodeTypeName = in.readString();
        this.bankId = in.readString();
        this.channelCode = in.readString();
        this.subBankId = in.readInt();
        // Rebuilds the image entries through HuifuFile.CREATOR; the result is null if a null list
        // was written.
        this.fileList = in.createTypedArrayList(HuifuFile.CREATOR);
    }

    /**
     * Lets Android recreate instances from a parcel, as HuifuRegisterInfoResponse does for its
     * submit field through readParcelable.
     */
    public static final Parcelable.Creator<HuifuRegisterRequest> CREATOR = new Parcelable.Creator<HuifuRegisterRequest>() {
        @Override
        public HuifuRegisterRequest createFromParcel(Parcel source) {
            return new HuifuRegisterRequest(source);
        }

        @Override
        public HuifuRegisterRequest[] newArray(int size) {
            return new HuifuRegisterRequest[size];
        }
    };
}
