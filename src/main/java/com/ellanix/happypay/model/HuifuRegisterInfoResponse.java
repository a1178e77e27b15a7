/*
 * Response model pairing earlier registration form data with its image entries, and parceling both
 * so the pair can be passed between Android components.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HuifuRegisterInfoResponse implements Parcelable {
    private HuifuRegisterRequest submit;

    /**
     * Starts empty, but after unparceling it holds whatever list was written, which is null if a
     * null list was parceled.
     */
    private List<HuifuFile> fileParams = new ArrayList<>();

    public HuifuRegisterInfoResponse() {
    }

    public HuifuRegisterRequest getSubmit() {
        return submit;
    }

    public List<HuifuFile> getFileParams() {
        return fileParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // submit may be null, since writeParcelable and readParcelable carry null through. The
        // read order in the Parcel constructor must match this write order.
        dest.writeParcelable(this.submit, flags);
        dest.writeTypedList(this.fileParams);
    }

    protected HuifuRegisterInfoResponse(Parcel in) {
        this.submit = in.readParcelable(HuifuRegisterRequest.class.getClassLoader());
        this.fileParams = in.createTypedArrayList(HuifuFile.CREATOR);
    }

    public static final Creator<HuifuRegisterInfoResponse> CREATOR = new Creator<HuifuRegisterInfoResponse>() {
        @Override
        public HuifuRegisterInfoResponse createFromParcel(Parcel source) {
            return new HuifuRegisterInfoResponse(source);
        }

        @Override
        public HuifuRegisterInfoResponse[] newArray(int size) {
            return new HuifuRegisterInfoResponse[size];
        }
    };
}
