package com.ellanix.happypay.model;

public class IntelligentBoxStatusResponse {
    /**
     * 0 means the scanned device is free to bind; any other value means it is already bound.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
