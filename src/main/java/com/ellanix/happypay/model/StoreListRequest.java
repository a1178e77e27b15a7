/*
 * Request body naming a vendor and a user, with an allStatus value.
 */
package com.ellanix.happypay.model;

public class StoreListRequest {
    private String vendorId;
    private String loginUserId;
    /**
     * Stays 0 when the two-argument constructor is used. Only the three-argument constructor
     * overrides it.
     */
    private int allStatus = 0;

    public StoreListRequest(String vendorId, String userId){
        this.vendorId = vendorId;
        this.loginUserId = userId;
    }

    public StoreListRequest(String vendorId, String userId, int allStatus){
        this.vendorId = vendorId;
        this.loginUserId = userId;
        this.allStatus = allStatus;
    }
}
