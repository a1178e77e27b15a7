/*
 * A plain stand-in for the camera and on-device bank-card recognition: hands out captures.
 */
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureFactory {
    private static final MLBcrCaptureFactory INSTANCE = new MLBcrCaptureFactory();

    public static MLBcrCaptureFactory getInstance() {
        return INSTANCE;
    }

    public MLBcrCapture getBcrCapture(MLBcrCaptureConfig config) {
        return new MLBcrCapture();
    }
}
