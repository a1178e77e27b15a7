package com.ellanix.happypay.model;

import java.util.List;

/**
 * A province with its cities, cached as JSON under PROVINCE_DATA.
 */
public class Province {
    private String provinceCode;
    private String provinceName;
    private List<City> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<City> getCityList() {
        return cityList;
    }

    /**
     * The region picker shows each item's toString, so this returns the name.
     */
    @Override
    public String toString() {
        return provinceName;
    }
}
