package com.ellanix.happypay.model;

/**
 * The discounted-rate campaign shown in the wallet: the campaign itself (main*) and the merchant's
 * part in it (vendor*).
 */
public class Activities {
    /**
     * 1 when a campaign runs.
     */
    private int mainActivitiesFlag;
    private String mainActivitiesDesc;
    private String mainActivitiesText;
    /**
     * 0 may apply, 1 joined.
     */
    private int vendorActivityFlag;
    private String vendorActivitiesDesc;
    private String vendorActivitiesText;
    private String vendorEndTime;

    public int getMainActivitiesFlag() {
        return mainActivitiesFlag;
    }

    public String getMainActivitiesDesc() {
        return mainActivitiesDesc;
    }

    public String getMainActivitiesText() {
        return mainActivitiesText;
    }

    public int getVendorActivityFlag() {
        return vendorActivityFlag;
    }

    public String getVendorActivitiesDesc() {
        return vendorActivitiesDesc;
    }

    public String getVendorActivitiesText() {
        return vendorActivitiesText;
    }

    public String getVendorEndTime() {
        return vendorEndTime;
    }
}
