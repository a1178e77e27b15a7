/*
 * A plain stand-in for the Tencent location SDK's request (see TencentLocationManager): the request
 * the app builds. The level keeps the SDK's value.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public final TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }
}
