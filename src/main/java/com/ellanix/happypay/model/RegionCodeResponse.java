/*
 * Holds the province, city and county codes of one region reply, readable only through getters.
 */
package com.ellanix.happypay.model;

public class RegionCodeResponse {
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }
}
