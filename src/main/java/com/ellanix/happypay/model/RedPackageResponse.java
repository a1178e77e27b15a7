/*
 * Response holding a total count and a list of RedPackage entries. Each RedPackage describes one
 * red package: its activity window, payout account, amount, claim status and creation time. The
 * STATUS_ constants mirror the codes listed in the status field's comment. The PACKAGE_TYPE_
 * constants number three package kinds from 1 to 3.
 */
package com.ellanix.happypay.model;

import java.util.List;

public class RedPackageResponse {

    /**
     * 总条数
     */
    private int sum;
    /**
     * 信息列表
     */
    private List<RedPackage> list;

    /**
     * One red package entry. activityMainId and activityType have getters but no setters, so no
     * code in this class changes them after they are filled in.
     */
    public static class RedPackage{
        /**
         * Package kind codes, numbered 1, 2 and 3.
         */
        public static int PACKAGE_TYPE_ORDER = 1;
        public static int PACKAGE_TYPE_CASH = 2;
        public static int PACKAGE_TYPE_HUIFU_REGISTER = 3;

        /**
         * These values match the codes listed on the status field, so a check such as getStatus()
         * == STATUS_OVERDUE tests for -1.
         */
        public static int STATUS_RECEIVED = 1;
        public static int STATUS_NO_RECEIVE = 0;
        public static int STATUS_REFUNDED = -2;
        public static int STATUS_OVERDUE = -1;

        /**
         * 活动名称
         */
        private String activityName;
        /**
         * 红包领取账号
         */
        private String alipayAccount;
        /**
         * 红包领取账户姓名
         */
        private String alipayName;
        /**
         * 是否领取
         */
        private boolean alipayStatus;
        /**
         * 活动开始时间
         */
        private String beginTime;
        /**
         * ReceiveRedPackageRequest's constructor takes billId, activityMainId and activityType,
         * the same three values this class exposes through getters.
         */
        private String billId;
        /**
         * 红包金额
         */
        private int bonus;;
        /**
         * 红包上限
         */
        private int bonusMax;

        /**
         * 红包生成时间
         */
        private long create_date;
        /**
         * 活动结束时间
         */
        private String endTime;

        /**
         * Kept as received. Nothing in this class derives it from the entry's position in the
         * list.
         */
        private int rownumber;

        /**
         * 领取状态  1已领取,0未领取,-1已过期,-2已退款
         */
        private int status;

        /**
         * 状态说明
         */
        private String statusTxt;

        /**
         * 现金赠送红包的活动ID
         */
        private int activityMainId;
        /**
         * 活动类型
         */
        private int activityType;

        public int getActivityMainId() {
            return activityMainId;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        /**
         * The boolean alipayStatus is held apart from the int status, and nothing in this class
         * keeps the two in step.
         */
        public boolean isAlipayStatus() {
            return alipayStatus;
        }

        public void setAlipayStatus(boolean alipayStatus) {
            this.alipayStatus = alipayStatus;
        }

        /**
         * The begin and end times are stored as unparsed strings, so any comparison of the
         * activity window must parse them first.
         */
        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        /**
         * The amount is a plain int with no unit conversion here. bonusMax is a separate int, and
         * nothing checks that bonus stays at or below it.
         */
        public int getBonus() {
            return bonus;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public int getBonusMax() {
            return bonusMax;
        }

        public void setBonusMax(int bonusMax) {
            this.bonusMax = bonusMax;
        }

        /**
         * Returned as a raw long, with no unit or time-zone conversion here.
         */
        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }
    }

    /**
     * The total count as received. It is stored apart from the list and is not recomputed from the
     * list's size.
     */
    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * Returns the stored list itself. The field has no initializer, so this returns null until a
     * list is set.
     */
    public List<RedPackage> getList() {
        return list;
    }

    public void setList(List<RedPackage> list) {
        this.list = list;
    }
}
