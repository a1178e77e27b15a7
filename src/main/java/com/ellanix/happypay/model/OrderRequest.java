package com.ellanix.happypay.model;

import com.ellanix.happypay.util.UserUtils;

public class OrderRequest {
    private String loginUserId;
    private int pageNum;
    /**
     * Fixed at 10 rows a page; a shorter page is the last one.
     */
    private int pageSize = 10;

    /**
     * loginUserId comes from the current login, and pageNum counts from 1.
     */
    public OrderRequest(int pageNum) {
        this.loginUserId = UserUtils.getLoginInfo().getUserInfo().getUserId();
        this.pageNum = pageNum;
    }
}
