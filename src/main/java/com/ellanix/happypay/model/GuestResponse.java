package com.ellanix.happypay.model;

public class GuestResponse {
    /**
     * "0" once the merchant has a payment channel; anything else is still a guest.
     */
    private String guestFlag;
    private String userName;

    public String getGuestFlag() {
        return guestFlag;
    }

    public String getUserName() {
        return userName;
    }
}
