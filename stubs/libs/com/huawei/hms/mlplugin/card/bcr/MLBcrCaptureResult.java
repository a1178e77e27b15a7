/*
 * A plain stand-in for the camera and on-device bank-card recognition (not served by any registry;
 * not rebuilt here): what was read from the card.
 */
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureResult {
    private final String number;

    public MLBcrCaptureResult(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
