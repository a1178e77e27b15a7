/*
 * A plain stand-in for the Tencent location SDK's manager and the device's location service (not
 * rebuilt here). The served SDK (7.2.8) cannot load in a JVM: its classes are class version 51
 * without stack map frames, so the bytecode verifier refuses them (VerifyError). This folder is on
 * the test class path ahead of the SDK, wherever the app runs under Robolectric (the tests and the
 * start command); on a device the app uses the real SDK. There is no location service: a fix is
 * placed on the stand-in beforehand with placeLocation(fix), and requestLocationUpdates reports it
 * (ERROR_OK) to the listener, or ERROR_UNKNOWN when none was placed. The answer comes on the main
 * thread after requestLocationUpdates returns, once per request.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static TencentLocation placedLocation;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Puts the device at this fix; null takes it away. */
    public static void placeLocation(TencentLocation fix) {
        placedLocation = fix;
    }

    public final int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final TencentLocation fix = placedLocation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fix != null) {
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location");
            }
        });
        return 0;
    }

    public final void removeUpdates(TencentLocationListener listener) {
    }
}
