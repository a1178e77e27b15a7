/*
 * A plain stand-in for the JPush push service: told the result of JPushUPSManager.registerToken.
 */
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult tokenResult);
}
