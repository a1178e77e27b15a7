/*
 * Read-only summary holding a total amount as a double, device and transaction counts, and a
 * face-to-face status. It has getters but no setters.
 */
package com.ellanix.happypay.model;

public class TodayMoneyResponse {
    private int faceToFaceStatus;
    private double totalAmount;
    private int deviceCount;
    private int totalCount;

    public int getFaceToFaceStatus() {
        return faceToFaceStatus;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
