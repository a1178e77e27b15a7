/*
 * Unbind request that takes both the serial number and the vendor id from the caller. type is
 * always 4.
 */
package com.ellanix.happypay.model;

public class UnbindFaceDeviceRequest {
    private String sn;
    private int type = 4;
    private String vendorId;

    public UnbindFaceDeviceRequest(String sn, String vendorId) {
        this.sn = sn;
        this.vendorId = vendorId;
    }
}
