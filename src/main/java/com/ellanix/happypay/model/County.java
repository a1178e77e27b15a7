package com.ellanix.happypay.model;

/**
 * A county of a City. The region picker fills an empty column with County("", "").
 */
public class County {
    private String countyCode;
    private String countyName;

    public County(String countyCode, String countyName) {
        this.countyCode = countyCode;
        this.countyName = countyName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    /**
     * The region picker shows each item's toString, so this returns the name.
     */
    @Override
    public String toString() {
        return countyName;
    }
}
