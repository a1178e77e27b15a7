package com.ellanix.happypay.model;

public class HuifuDialogResponse {
    private boolean showFlag;
    /**
     * A string, because it goes straight to TextView.setText.
     */
    private String amount;

    public boolean isShowFlag() {
        return showFlag;
    }

    public String getAmount() {
        return amount;
    }
}
