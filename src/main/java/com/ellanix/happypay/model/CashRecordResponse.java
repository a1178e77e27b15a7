package com.ellanix.happypay.model;

/**
 * One withdrawal. The amounts are in fen.
 */
public class CashRecordResponse {
    private long withdrawAmount;//提现金额
    private long withdrawFee;//手续费
    /**
     * A fraction, e.g. 0.006 for 0.60%.
     */
    private double withdrawFeeRate;
    private long intoAccountAmount;//到账金额
    private String withdrawTime;
    /**
     * 1 in progress, 2 done, 3 failed (see failureReason).
     */
    private int withdrawStatus;
    private String failureReason;

    public long getWithdrawAmount() {
        return withdrawAmount;
    }

    public long getWithdrawFee() {
        return withdrawFee;
    }

    public double getWithdrawFeeRate() {
        return withdrawFeeRate;
    }

    public long getIntoAccountAmount() {
        return intoAccountAmount;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }
}
