/*
 * Mirrors one page of the order list reply as read-only objects: list holds Order rows, and each
 * row exposes its fields only through getters.
 */
package com.ellanix.happypay.model;

import java.util.List;

/**
 * One page of the order list.
 */
public class OrderResponse {
    /**
     * Has no initializer, so it is null until filled; check it before iterating.
     */
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    /**
     * One order row. outTradeNo is what OrderDetailActivity takes as ORDER_NO.
     */
    public static class Order {
        private String outTradeNo;
        /**
         * 订单金额，单位分
         */
        private String amount;
        private String tradeResult;
        private String fqShowName;
        private String createDate;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        /**
         * Fen as text, for example "1250" is 12.50 yuan.
         */
        public String getAmount() {
            return amount;
        }

        public String getTradeResult() {
            return tradeResult;
        }

        public String getFqShowName() {
            return fqShowName;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
