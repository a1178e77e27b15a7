/*
 * Wallet reply with the balance, balance account and withdraw rate kept as strings, plus an
 * Activities object. All four fields have getters and setters.
 */
package com.ellanix.happypay.model;

public class WalletResponse {
    private String balanceAccount;
    private String balance;
    private String withdrawRate;
    private Activities activities;

    public String getWithdrawRate() {
        return withdrawRate;
    }

    public void setWithdrawRate(String withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    /**
     * The balance is a string, so any arithmetic on it needs parsing first. No parsing happens in
     * this class.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Activities getActivities() {
        return activities;
    }

    public void setActivities(Activities activities) {
        this.activities = activities;
    }

    public String getBalanceAccount() {
        return balanceAccount;
    }

    public void setBalanceAccount(String balanceAccount) {
        this.balanceAccount = balanceAccount;
    }
}
