/*
 * Request body of three strings. The constructor takes vendorId first, unlike the field order, so
 * match arguments to the parameter order.
 */
package com.ellanix.happypay.model;

public class ModefySolutionRequest {
    private String uuidKey;
    private String vendorId;
    private String fqId;

    public ModefySolutionRequest(String vendorId, String uuidKey, String fqId) {
        this.vendorId = vendorId;
        this.uuidKey = uuidKey;
        this.fqId = fqId;
    }
}
