/*
 * Holds one device record with getters only. Outside the Parcel constructor no method assigns a
 * field, so a record made with the no-argument constructor keeps ints at 0 and strings null.
 * writeToParcel and the Parcel constructor carry all eleven fields in one fixed order, and CREATOR
 * lets Android call that constructor when the record is unparcelled.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bound device of any kind. Parcelable because the device lists pass the tapped one to its
 * confirm screen.
 */
public class DeviceResponse implements Parcelable {
    /**
     * The device's record id, which LoginRecordActivity reads as the int extra DEVICE_ID.
     */
    private int id;
    private String uuidKey;//设备编号
    private String snName;//设备名称
    private String imgUrl;
    private int storeId;
    private String ogName;//门店名称
    private String fqShowName;//分期产品名称
    private String fqSulotionId;//分期产品id
    /**
     * "1" when no one has logged in on the device.
     */
    private String beDeleted;
    private String userName;
    private String loginName;

    /**
     * Leaves id and storeId at 0 and every string null.
     */
    public DeviceResponse() {
    }

    public int getId() {
        return id;
    }

    public String getUuidKey() {
        return uuidKey;
    }

    public String getSnName() {
        return snName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getOgName() {
        return ogName;
    }

    public String getFqShowName() {
        return fqShowName;
    }

    public String getFqSulotionId() {
        return fqSulotionId;
    }

    /**
     * Returns a string, so callers must compare it with the text "1" rather than a number.
     */
    public String getBeDeleted() {
        return beDeleted;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginName() {
        return loginName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.uuidKey);
        dest.writeString(this.snName);
        dest.writeString(this.imgUrl);
        // storeId goes in as an int between strings. Changing it to writeString on one side only
        // would shift the six strings after it.
        dest.writeInt(this.storeId);
        dest.writeString(this.ogName);
        dest.writeString(this.fqShowName);
        dest.writeString(this.fqSulotionId);
        dest.writeString(this.beDeleted);
        dest.writeString(this.userName);
        dest.writeString(this.loginName);
    }

    /**
     * Reads in the order writeToParcel wrote: an int, three strings, an int, then six strings.
     */
    protected DeviceResponse(Parcel in) {
        this.id = in.readInt();
        this.uuidKey = in.readString();
        this.snName = in.readString();
        this.imgUrl = in.readString();
        this.storeId = in.readInt();
        this.ogName = in.readString();
        this.fqShowName = in.readString();
        this.fqSulotionId = in.readString();
        this.beDeleted = in.readString();
        this.userName = in.readString();
        this.loginName = in.readString();
    }

    /**
     * Android finds this by the field name CREATOR. newArray only sizes an empty array for the
     * framework.
     */
    public static final Creator<DeviceResponse> CREATOR = new Creator<DeviceResponse>() {
        @Override
        public DeviceResponse createFromParcel(Parcel source) {
            return new DeviceResponse(source);
        }

        @Override
        public DeviceResponse[] newArray(int size) {
            return new DeviceResponse[size];
        }
    };
}
