package com.ellanix.happypay.model;

public class ApplyRateResponse {
    private String tips;
    /**
     * The campaign as it stands after applying; may be null.
     */
    private Activities activities;

    public String getTips() {
        return tips;
    }

    public Activities getActivities() {
        return activities;
    }
}
