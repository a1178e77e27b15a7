/*
 * A plain stand-in for the JPush push service: the answer to registerToken. App ignores it, so it
 * carries nothing.
 */
package cn.jpush.android.ups;

public class TokenResult {
}
