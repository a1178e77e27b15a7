/*
 * Request body naming a region by province, city and county names together with a county code, all
 * fixed at construction.
 */
package com.ellanix.happypay.model;

public class RegionCodeRequest {
    private String provinceName;
    private String cityName;
    private String countyName;
    private String countyCode;

    public RegionCodeRequest(String provinceName, String cityName, String countyName, String countyCode){
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;
        this.countyCode = countyCode;
    }
}
