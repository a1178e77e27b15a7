/*
 * Request body pairing a vendor id with a user id, which is stored under the name salesmanId.
 */
package com.ellanix.happypay.model;

public class RedPackageRequest {
    private String vendorId;
    private String salesmanId;

    public RedPackageRequest(String vendorId, String userId){
        this.vendorId = vendorId;
        this.salesmanId = userId;
    }
}
