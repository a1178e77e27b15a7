/*
 * A plain stand-in for the Tencent location SDK's fix (see TencentLocationManager): the codes and
 * the members the app reads. The codes keep the SDK's values.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    String getProvince();

    String getCity();

    String getDistrict();

    String getCityCode();
}
