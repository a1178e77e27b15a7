package com.ellanix.happypay.model;

public class CheckCloudStatusResponse {
    /**
     * -1 shows both channels as closed, whatever the flags say.
     */
    private int status;
    /**
     * "1" when the channel is open.
     */
    private String wxFlag;
    private String ysfFlag;

    public int getStatus() {
        return status;
    }

    public String getWxFlag() {
        return wxFlag;
    }

    public String getYsfFlag() {
        return ysfFlag;
    }
}
