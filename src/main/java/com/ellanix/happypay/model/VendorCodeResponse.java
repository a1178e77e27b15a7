package com.ellanix.happypay.model;

/**
 * One business type: propertyValue is its name, shortCode its code.
 */
public class VendorCodeResponse {
    private String propertyValue;
    private String shortCode;

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getShortCode() {
        return shortCode;
    }
}
