package com.ellanix.happypay.server;

/**
 * A refused request: the reply carries this code and message (the app shows the message).
 */
public class ApiError extends Exception {
    final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
