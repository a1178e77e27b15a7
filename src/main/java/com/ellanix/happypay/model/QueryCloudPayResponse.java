/*
 * Holds a saved registration form and its file list, and carries both across a Parcel:
 * writeToParcel writes submit and then the files, and the Parcel constructor reads them back in
 * that order.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud-pay registration saved so far: the submitted form and its uploaded files. Parcelable
 * because PassageActivity passes it to CloudPayRegisterActivity as INTENT_CLOUD_PAY_REGISTER_DATA.
 */
public class QueryCloudPayResponse implements Parcelable {
    private CloudPayRegisterRequest submit;
    /**
     * Starts empty so getFileList is non-null on a new instance; the Parcel constructor replaces
     * it, and a null list that was written comes back as null.
     */
    private List<CloudPayFile> fileParams = new ArrayList<>();

    public QueryCloudPayResponse() {
    }

    public CloudPayRegisterRequest getSubmit() {
        return submit;
    }

    public List<CloudPayFile> getFileParams() {
        return fileParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeParcelable(this.submit, flags);
        dest.writeTypedList(this.fileParams);
    }

    protected QueryCloudPayResponse(Parcel in) {
        // The class loader lets Parcel find the CREATOR of CloudPayRegisterRequest; a null submit
        // reads back as null.
        this.submit = in.readParcelable(CloudPayRegisterRequest.class.getClassLoader());
        this.fileParams = in.createTypedArrayList(CloudPayFile.CREATOR);
    }

    public static final Creator<QueryCloudPayResponse> CREATOR = new Creator<QueryCloudPayResponse>() {
        @Override
        public QueryCloudPayResponse createFromParcel(Parcel source) {
            return new QueryCloudPayResponse(source);
        }

        @Override
        public QueryCloudPayResponse[] newArray(int size) {
            return new QueryCloudPayResponse[size];
        }
    };
}
