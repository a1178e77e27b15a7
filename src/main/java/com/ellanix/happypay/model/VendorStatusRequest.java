/*
 * Request body naming one vendor by an id that the caller passes in.
 */
package com.ellanix.happypay.model;

public class VendorStatusRequest {
    private String vendorId;

    public VendorStatusRequest(String vendorId) {
        this.vendorId = vendorId;
    }
}
