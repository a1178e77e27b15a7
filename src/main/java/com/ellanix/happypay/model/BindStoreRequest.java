package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class BindStoreRequest {
    private String userId;
    private String storeId;

    /**
     * Makes the given store the current one of the logged-in user.
     */
    public BindStoreRequest(String storeId) {
        userId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        this.storeId = storeId;
    }
}
