package com.ellanix.happypay.model;

/**
 * One QR plate bound to the merchant: its key, the store and the instalment product it is bound to.
 */
public class BindSuperQrcodeRecordResponse {
    private String uuidKey;
    private String snName;
    private String storeName;
    private String fqShowName;

    public String getUuidKey() {
        return uuidKey;
    }

    public String getSnName() {
        return snName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getFqShowName() {
        return fqShowName;
    }
}
