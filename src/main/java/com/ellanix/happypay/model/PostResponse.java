package com.ellanix.happypay.model;

/**
 * One soft-POS device. mobile identifies it, and UnbindPosRequest takes the same number.
 */
public class PostResponse {
    private String mobile;
    private String storeName;

    public String getMobile() {
        return mobile;
    }

    public String getStoreName() {
        return storeName;
    }
}
