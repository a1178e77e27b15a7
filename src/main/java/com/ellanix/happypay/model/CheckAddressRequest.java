/*
 * Carries two views of one area for a single check: where the device was located (a county code
 * plus province, city and county names) and the province, city and county codes picked in the
 * form, along with a channel code. All fields are set once by the constructor and have no getters
 * or setters.
 */
package com.ellanix.happypay.model;

public class CheckAddressRequest {
    /**
     * Of the located area only the county goes as a code; its province and city go by name.
     */
    private String locationCountyCode;//定位所在区/县代码
    private String locationProvinceName;//定位所在省名称
    private String locationCityName;//定位所在市名称
    private String locationCountyName;//定位所在区/县名称
    private String channelCode;
    private String vendorProvinceCode;//所在省代码
    private String vendorCityCode;//所在市代码
    private String vendorConturyCode;//所在区/县代码

    /**
     * The located area first, then the channel code, then the region picked in the form.
     */
    public CheckAddressRequest(String locationCountyCode, String locationProvinceName, String locationCityName, String locationCountyName,
                               String channelCode, String vendorProvinceCode, String vendorCityCode, String vendorConturyCode) {
        this.locationCountyCode = locationCountyCode;
        this.locationProvinceName = locationProvinceName;
        this.locationCityName = locationCityName;
        this.locationCountyName = locationCountyName;
        this.channelCode = channelCode;
        this.vendorProvinceCode = vendorProvinceCode;
        this.vendorCityCode = vendorCityCode;
        this.vendorConturyCode = vendorConturyCode;
    }
}
