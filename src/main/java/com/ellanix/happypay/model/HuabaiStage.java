package com.ellanix.happypay.model;

/**
 * One instalment product that a device can be bound with.
 */
public class HuabaiStage {
    private String fqId;
    private String fqShowName;
    /**
     * 1 marks the product picked by default.
     */
    private int beDefault;

    public String getFqId() {
        return fqId;
    }

    public String getFqShowName() {
        return fqShowName;
    }

    public int getBeDefault() {
        return beDefault;
    }
}
