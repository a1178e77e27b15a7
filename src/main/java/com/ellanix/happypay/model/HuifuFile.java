/*
 * Holds one merchant-registration image entry: a numeric kind code from the IMG_ constants, a file
 * name and a small preview URL, all fixed at construction and exposed through getters only.
 * Instances move between Android components as a Parcelable and can also go through Java
 * serialization. HuifuRegisterRequest and HuifuRegisterInfoResponse keep lists of these entries
 * and rebuild those lists with this class's CREATOR.
 */
package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HuifuFile implements Parcelable, Serializable {
    /**
     * 图片编号：普通商户：101 商户门头照；102 收银台照片；104 身份证正面（法人）；105 身份证反面（法人） 企业商户：101 商户门头照；103企业商户内景照
     * ；104身份证正面（法人）；105身份证反面（法人 ）；112组织机构代码证(三证合一社会信用代码一体)；116 商户门头照（含有手持营业执照-选填） 小微商户：商户门头照（选填）；104
     * 身份证正面（法人）；105 身份证反面（法人）
     */


    //门头照（普商、企业、内地小微）
    public static final int IMG_STORE_HEAD = 101;
    //收银台照片（普商）
    public static final int IMG_STORE_CASH = 102;
    //企业商户内景照（企业）
    public static final int IMG_STORE_INSIDE = 103;
    //法人身份证正面
    public static final int IMG_IDCARD_FACE = 104;
    //法人身份证反面
    public static final int IMG_IDCARD_BACK = 105;
    //其他个人身份证正面
    public static final int IMG_OTHER_IDCARD_FACE = 106;
    //其他个人身份证反面
    public static final int IMG_OTHER_IDCARD_BACK = 107;
    //银行卡正面（结算信息）
    public static final int IMG_BANK_CARD_FACE = 108;
    //银行卡反面（结算信息）
    public static final int IMG_BANK_CARD_BACK = 109;
    //营业执照（企业）
    public static final int IMG_BUSINESS_LICENSE = 110;
    //税务登记证
    public static final int IMG_TAX = 111;
    //组织机构代码证(三证合一社会信用代码一体)
    public static final int IMG_ORG_CODE = 112;
    //对公银行卡（对公）
    public static final int IMG_ENTERPRISE_BANK_CARD = 113;

    /**
     * The codes are not contiguous or in order: 114 and 115 have no constant here, and 116 to 121
     * are declared out of sequence, so look codes up by value rather than by position.
     */
    public static final int IMG_TICKET = 119;
    public static final int IMG_OTHER_AUTH = 121;
    public static final int IMG_LEGALPERSON_HAND_IDCARD = 120;//法人手持身份证照片
    public static final int IMG_LEGALPERSON_BUSINESS = 117;
    public static final int IMG_STORE_HEAD2 = 116;//门头照
    public static final int IMG_STORE_ADDRESS = 118;//门头实景及门牌照片
    /**
     * Holds one of the IMG_ codes above, but the constructor does not check it, so any int is
     * accepted and parceled.
     */
    private int fileIndex;
    private String fileName;
    private String smallShowUrl;

    public HuifuFile(int fileIndex, String fileName, String smallShowUrl) {
        this.fileIndex = fileIndex;
        this.fileName = fileName;
        this.smallShowUrl = smallShowUrl;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public String getFileName() {
        return fileName;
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
        // The write order int, String, String must match the read order in the Parcel constructor
        // below; either string may be null.
        dest.writeInt(this.fileIndex);
        dest.writeString(this.fileName);
        dest.writeString(this.smallShowUrl);
    }

    protected HuifuFile(Parcel in) {
        this.fileIndex = in.readInt();
        this.fileName = in.readString();
        this.smallShowUrl = in.readString();
    }

    /**
     * Used by createTypedArrayList in the request and response models to rebuild lists of entries
     * from a parcel.
     */
    public static final Parcelable.Creator<HuifuFile> CREATOR = new Parcelable.Creator<HuifuFile>() {
        @Override
        public HuifuFile createFromParcel(Parcel source) {
            return new HuifuFile(source);
        }

        @Override
        public HuifuFile[] newArray(int size) {
            return new HuifuFile[size];
        }
    };
}
