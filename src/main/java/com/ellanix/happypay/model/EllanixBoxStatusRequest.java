package com.ellanix.happypay.model;

public class EllanixBoxStatusRequest {
    /**
     * Every request sends type "app", as IntelligentBoxStatusRequest does. Only sn comes from the
     * caller.
     */
    private String type = "app";
    private String sn;

    public EllanixBoxStatusRequest(String sn) {
        this.sn = sn;
    }
}
