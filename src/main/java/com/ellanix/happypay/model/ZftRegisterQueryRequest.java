package com.ellanix.happypay.model;

public class ZftRegisterQueryRequest {
    private String legalPersonPhone;

    /**
     * The registration is looked up by the legal person's phone, not by the vendor id.
     */
    public ZftRegisterQueryRequest(String legalPersonPhone) {
        this.legalPersonPhone = legalPersonPhone;
    }
}
