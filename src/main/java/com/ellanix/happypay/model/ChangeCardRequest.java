package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellanix.happypay.util.UserUtils;

/**
 * The new settlement card of the cloud-pay merchant. Parcelable because the info screen hands it
 * to ChangeCardActivity as CHANGE_CARD_REQUEST, which fills in the card and bank before sending it.
 */
public class ChangeCardRequest implements Parcelable {
    private int vendorId;
    private String accountName;//开户名
    private String accountNo;//银行账号
    private String bankId;//开户银行编号
    private String bankBranchId;//支行编号
    private String balanceAccountPhone;//绑定手机号

    /**
     * Needs a logged-in user. Throws NumberFormatException if the vendor id is not an integer
     * string.
     */
    public ChangeCardRequest(String accountName) {
        vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * Kept as a string: the bank picker's int id is stored with + "".
     */
    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public void setBalanceAccountPhone(String balanceAccountPhone) {
        this.balanceAccountPhone = balanceAccountPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeInt(this.vendorId);
        dest.writeString(this.accountName);
        dest.writeString(this.accountNo);
        dest.writeString(this.bankId);
        dest.writeString(this.bankBranchId);
        dest.writeString(this.balanceAccountPhone);
    }

    protected ChangeCardRequest(Parcel in) {
        this.vendorId = in.readInt();
        this.accountName = in.readString();
        this.accountNo = in.readString();
        this.bankId = in.readString();
        this.bankBranchId = in.readString();
        this.balanceAccountPhone = in.readString();
    }

    public static final Creator<ChangeCardRequest> CREATOR = new Creator<ChangeCardRequest>() {
        @Override
        public ChangeCardRequest createFromParcel(Parcel source) {
            return new ChangeCardRequest(source);
        }

        @Override
        public ChangeCardRequest[] newArray(int size) {
            return new ChangeCardRequest[size];
        }
    };
}
