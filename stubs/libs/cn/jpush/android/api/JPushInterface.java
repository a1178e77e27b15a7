/*
 * A plain stand-in for the JPush push service (its Android SDK is not served by any registry; the
 * service is not rebuilt here). setAlias, as BaseActivity calls it, records the alias and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
