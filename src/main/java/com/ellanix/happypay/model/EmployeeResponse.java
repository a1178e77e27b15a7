package com.ellanix.happypay.model;

/**
 * One user of the merchant: phone is the login account, dutyId/dutyName the role as
 * LoginResponse.UserInfo codes it ("3" the boss), storeName the user's store.
 */
public class EmployeeResponse {
    private String userId;
    private String userName;
    private String phone;
    private String dutyId;
    private String dutyName;
    private String storeName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getDutyId() {
        return dutyId;
    }

    public String getDutyName() {
        return dutyName;
    }

    public String getStoreName() {
        return storeName;
    }
}
