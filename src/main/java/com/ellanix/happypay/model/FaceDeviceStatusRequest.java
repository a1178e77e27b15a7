package com.ellanix.happypay.model;

public class FaceDeviceStatusRequest {
    private String sn;
    /**
     * Fixed at 4, the face-device type that UnbindFaceDeviceRequest also sends.
     */
    private int type = 4;

    public FaceDeviceStatusRequest(String sn) {
        this.sn = sn;
    }
}
