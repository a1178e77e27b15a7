package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable because it is passed on as the ZFT_REGISTER_DATA extra. Declares no fields: no
 * caller reads a member.
 */
public class VendorResult implements Parcelable {

    public VendorResult() {
    }

    protected VendorResult(Parcel in) {
    }

    public static final Creator<VendorResult> CREATOR = new Creator<VendorResult>() {
        @Override
        public VendorResult createFromParcel(Parcel in) {
            return new VendorResult(in);
        }

        @Override
        public VendorResult[] newArray(int size) {
            return new VendorResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
