/*
 * Holds one uploaded photo's file name, index and thumbnail URL, and carries them between screens
 * as a Parcelable; only the two constructors set the fields.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One uploaded photo of a registration. fileIndex says which photo it is; smallShowUrl is the
 * thumbnail the file center returned.
 */
public class CloudPayFile implements Parcelable {
    private String fileName;
    private int fileIndex;
    private String smallShowUrl;

    public CloudPayFile(String fileName, int fileIndex, String smallShowUrl) {
        this.fileName = fileName;
        this.fileIndex = fileIndex;
        this.smallShowUrl = smallShowUrl;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public String getSmallShowUrl() {
        return smallShowUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeString(this.fileName);
        dest.writeInt(this.fileIndex);
        dest.writeString(this.smallShowUrl);
    }

    /**
     * Reads a string, an int and a string in the order writeToParcel wrote them; swapping any read
     * would put values into the wrong fields.
     */
    protected CloudPayFile(Parcel in) {
        this.fileName = in.readString();
        this.fileIndex = in.readInt();
        this.smallShowUrl = in.readString();
    }

    /**
     * Lets Parcel code rebuild single files and arrays of them; CloudPayRegisterRequest passes it
     * to createTypedArrayList to read back its photo list.
     */
    public static final Creator<CloudPayFile> CREATOR = new Creator<CloudPayFile>() {
        @Override
        public CloudPayFile createFromParcel(Parcel source) {
            return new CloudPayFile(source);
        }

        @Override
        public CloudPayFile[] newArray(int size) {
            return new CloudPayFile[size];
        }
    };
}
