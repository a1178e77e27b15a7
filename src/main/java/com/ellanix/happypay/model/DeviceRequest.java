package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class DeviceRequest {
    private String loginUserId;
    /**
     * The kind of device listed: 3 box, 4 face device, 6 cloud speaker, 10 cloud printer.
     */
    private int type;

    /**
     * loginUserId comes from the current login, and type picks the kind of device.
     */
    public DeviceRequest(int type) {
        this.loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        this.type = type;
    }
}
