/*
 * Carries a WxRegisterRequest and its list of CloudPayFile entries so that both can be passed
 * through an Android Parcel. writeToParcel writes submit first and then the file list. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QueryWxResponse implements Parcelable {
    private WxRegisterRequest submit;
    private List<CloudPayFile> fileParams;

    /**
     * Starts with an empty request and an empty list, so the getters of a new instance do not
     * return null until a setter replaces them.
     */
    public QueryWxResponse() {
        submit = new WxRegisterRequest();
        fileParams = new ArrayList<CloudPayFile>();
    }

    /**
     * The reads must follow the order used in writeToParcel. Swapping these two lines would make
     * each read consume the other field's data.
     */
    protected QueryWxResponse(Parcel in) {
        submit = in.readParcelable(WxRegisterRequest.class.getClassLoader());
        fileParams = in.createTypedArrayList(CloudPayFile.CREATOR);
    }

    public static final Creator<QueryWxResponse> CREATOR = new Creator<QueryWxResponse>() {
        @Override
        public QueryWxResponse createFromParcel(Parcel in) {
            return new QueryWxResponse(in);
        }

        @Override
        public QueryWxResponse[] newArray(int size) {
            return new QueryWxResponse[size];
        }
    };

    public WxRegisterRequest getSubmit() {
        return submit;
    }

    public void setSubmit(WxRegisterRequest submit) {
        this.submit = submit;
    }

    public List<CloudPayFile> getFileParams() {
        return fileParams;
    }

    public void setFileParams(List<CloudPayFile> fileParams) {
        this.fileParams = fileParams;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(submit, flags);
        dest.writeTypedList(fileParams);
    }
}
