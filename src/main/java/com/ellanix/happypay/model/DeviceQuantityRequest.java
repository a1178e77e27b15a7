package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class DeviceQuantityRequest {
    private String loginUserId;

    /**
     * Counts the devices of the current login, as DeviceRequest lists them.
     */
    public DeviceQuantityRequest() {
        loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
    }
}
