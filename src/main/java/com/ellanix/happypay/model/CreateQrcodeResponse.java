/*
 * Result of creating a QR code: trade number, bill id, QR content, and two int amounts. It
 * implements Parcelable so it can be passed between Android components, for example inside an
 * Intent.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateQrcodeResponse implements Parcelable {

    private String tradeNo;
    private String billId;
    private String qrCode;
    private int amount;
    private int fqAmount;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getFqAmount() {
        return fqAmount;
    }

    public void setFqAmount(int fqAmount) {
        this.fqAmount = fqAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three strings and then two ints. The Parcel constructor must read them back in
        // exactly this order and with the same types. Adding a field therefore means changing both
        // methods in step.
        dest.writeString(this.tradeNo);
        dest.writeString(this.billId);
        dest.writeString(this.qrCode);
        dest.writeInt(this.amount);
        dest.writeInt(this.fqAmount);
    }

    public CreateQrcodeResponse() {
    }

    protected CreateQrcodeResponse(Parcel in) {
        this.tradeNo = in.readString();
        this.billId = in.readString();
        this.qrCode = in.readString();
        this.amount = in.readInt();
        this.fqAmount = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel delegates to the
     * protected Parcel constructor, and newArray allocates an empty array of the requested size.
     */
    public static final Creator<CreateQrcodeResponse> CREATOR = new Creator<CreateQrcodeResponse>() {
        @Override
        public CreateQrcodeResponse createFromParcel(Parcel source) {
            return new CreateQrcodeResponse(source);
        }

        @Override
        public CreateQrcodeResponse[] newArray(int size) {
            return new CreateQrcodeResponse[size];
        }
    };
}
