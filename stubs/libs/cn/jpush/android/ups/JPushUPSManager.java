/*
 * A plain stand-in for the JPush push service (its Android SDK is not served by any registry; the
 * service is not rebuilt here). registerToken, as App calls it, answers the callback at once and
 * registers nothing anywhere.
 */
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {

    public static void registerToken(Context context, String appId, String appKey, String appSecret,
                                     UPSRegisterCallBack callback) {
        callback.onResult(new TokenResult());
    }
}
