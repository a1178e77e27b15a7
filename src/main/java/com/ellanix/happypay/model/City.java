package com.ellanix.happypay.model;

import java.util.List;

/**
 * A city of a Province, with its counties. The region picker fills an empty column with
 * City("", "").
 */
public class City {
    private String cityCode;
    private String cityName;
    private List<County> countList;

    public City(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<County> getCountList() {
        return countList;
    }

    /**
     * The region picker shows each item's toString, so this returns the name.
     */
    @Override
    public String toString() {
        return cityName;
    }
}
