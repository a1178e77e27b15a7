package com.ellanix.happypay.model;

/**
 * The envelope of every reply except getRemoteVersion and download: {"code", "message", "data"}.
 * RxRetrofit.CommonTransformer passes on only replies whose code is SUCCESS; any other code
 * reaches the observer as a BaseException with this code and message.
 */
public class BaseResponse<T> {

    public static final String SUCCESS = "0000";

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
