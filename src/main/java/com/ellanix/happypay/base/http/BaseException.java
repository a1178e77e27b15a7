package com.ellanix.happypay.base.http;

/**
 * What BaseObserver.onError(BaseException) receives: the server's code and message for a reply
 * that is not a success, or one of ErrorMessageFactory's codes for a failed request.
 */
public class BaseException extends Exception {
    private String code;
    private String displayMessage;

    public BaseException() {
    }

    public BaseException(String code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
