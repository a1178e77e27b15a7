/*
 * Request body carrying a single key string, set by the constructor.
 */
package com.ellanix.happypay.model;

public class ValidSuperQrcodeRequest {
    private String key;

    public ValidSuperQrcodeRequest(String key) {
        this.key = key;
    }
}
