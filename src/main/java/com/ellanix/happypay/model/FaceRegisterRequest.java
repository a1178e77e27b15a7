/*
 * Holds the face-to-face registration form. Setters fill the five text fields, photos are added
 * through the list that getFileList returns, and writeToParcel with the Parcel constructor carries
 * all seven fields in one order. vendorId has no getter or setter; it is parsed from the login
 * info when the object is built.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellanix.happypay.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The Alipay face-to-face registration: read back by queryFaceToFacePay and sent by faceRegister.
 * Parcelable because PassageActivity hands the saved one to the sign-up screen as
 * HUABAI_REGISTER_DATA. The fields are those HuabaiRegisterActivity fills and HuabaiInfoActivity
 * shows; the photos are fileList (1 shop front, 2 inside the shop).
 */
public class FaceRegisterRequest implements Parcelable {
    /**
     * This initializer runs in every constructor, the Parcel one included. Even unparcelling needs
     * a logged-in user whose vendor id parses as an integer, or NumberFormatException is thrown;
     * the Parcel constructor then overwrites the value.
     */
    private int vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());//交易商户号
    private String alipayAccount;//支付宝账号
    private String contactName;//联系人姓名
    private String contactPhone;//联系人手机号
    private String categoryCode;//经营类目编码（MccCodeListActivity 的 INTENT_VENDOR_CODE）
    private String categoryName;//经营类目名称
    /**
     * Starts empty rather than null, so a new form can take photos at once.
     */
    private List<CloudPayFile> fileList = new ArrayList<>();//图片文件参数

    public FaceRegisterRequest() {
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the live list, not a copy, so photos the caller adds are what writeToParcel later
     * sends.
     */
    public List<CloudPayFile> getFileList() {
        return fileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeInt(this.vendorId);
        dest.writeString(this.alipayAccount);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.categoryCode);
        dest.writeString(this.categoryName);
        // Writes the list size, then each CloudPayFile through its own writeToParcel. It pairs
        // with createTypedArrayList and CloudPayFile.CREATOR in the Parcel constructor.
        dest.writeTypedList(this.fileList);
    }

    protected FaceRegisterRequest(Parcel in) {
        this.vendorId = in.readInt();
        this.alipayAccount = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.categoryCode = in.readString();
        this.categoryName = in.readString();
        // Replaces the empty list from the initializer with a new list rebuilt from the parcel.
        this.fileList = in.createTypedArrayList(CloudPayFile.CREATOR);
    }

    public static final Creator<FaceRegisterRequest> CREATOR = new Creator<FaceRegisterRequest>() {
        @Override
        public FaceRegisterRequest createFromParcel(Parcel source) {
            return new FaceRegisterRequest(source);
        }

        @Override
        public FaceRegisterRequest[] newArray(int size) {
            return new FaceRegisterRequest[size];
        }
    };
}
