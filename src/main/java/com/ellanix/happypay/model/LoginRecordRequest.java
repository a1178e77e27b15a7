/*
 * Request body pairing a record id with the current login user id, which is read at construction.
 */
package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class LoginRecordRequest {
    private String loginUserId;
    private int id;

    public LoginRecordRequest(int id) {
        this.id = id;
        this.loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    }
}
