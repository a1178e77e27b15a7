package com.ellanix.happypay.server;

/**
 * A reply sent as it is, without the BaseResponse envelope (the update check's UpdateAppInfo).
 */
public class Unwrapped {
    final Object reply;

    public Unwrapped(Object reply) {
        this.reply = reply;
    }
}
