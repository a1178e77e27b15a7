/*
 * Request body holding only a mobile number, set by the constructor.
 */
package com.ellanix.happypay.model;

public class UnbindPosRequest {
    private String mobile;

    public UnbindPosRequest(String mobile){
        this.mobile = mobile;
    }
}
