/*
 * Request carrying a serial number, with type fixed to "app".
 */
package com.ellanix.happypay.model;

public class BoxStatusRequest {

    private String type = "app";
    private String sn;

    public BoxStatusRequest(String sn) {
        this.sn = sn;
    }
}
