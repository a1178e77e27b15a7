/*
 * Pairs an employee id with a login status, and reads nothing from the current login.
 */
package com.ellanix.happypay.model;

public class EmployeePermissionRequest {
    private String userId;
    /**
     * Whether the employee may log in.
     */
    private int loginStatus;

    public EmployeePermissionRequest(String userId, int loginStatus) {
        this.userId = userId;
        this.loginStatus = loginStatus;
    }
}
