package com.tencent.map.geolocation;

import android.content.Context;

/**
 * Test class path only. The Tencent location SDK (7.2.8) cannot load in a JVM: its classes are
 * class version 51 without stack map frames, so the bytecode verifier refuses them (VerifyError),
 * and HuifuRegisterActivity, which asks for the manager in init, could not open under Robolectric.
 * This stand-in, found before the SDK on the test class path, has the members the app calls; there
 * is no location service in a test, so no fix is ever reported.
 */
public class TencentLocationManager {
    private static TencentLocationManager instance;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public final int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return 0;
    }

    public final void removeUpdates(TencentLocationListener listener) {
    }
}
