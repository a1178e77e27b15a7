/*
 * Status query body for a device serial number, with type fixed to "app".
 */
package com.ellanix.happypay.model;

public class IntelligentBoxStatusRequest {
    private String type = "app";
    private String sn;

    public IntelligentBoxStatusRequest(String sn) {
        this.sn = sn;
    }
}
