package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellanix.happypay.util.UserUtils;

/**
 * The Alipay face-to-face registration: read back by queryFaceToFacePay and sent by faceRegister.
 * Parcelable because PassageActivity hands the saved one to the sign-up screen as
 * HUABAI_REGISTER_DATA.
 */
public class FaceRegisterRequest implements Parcelable {
    private int vendorId = Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId());//交易商户号

    public FaceRegisterRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vendorId);
    }

    protected FaceRegisterRequest(Parcel in) {
        this.vendorId = in.readInt();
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
