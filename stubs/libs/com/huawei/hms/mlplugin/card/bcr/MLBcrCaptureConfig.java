/*
 * A plain stand-in for the camera and on-device bank-card recognition: the capture settings the app
 * passes (result type, orientation); the stand-in reads the placed card whatever they are.
 */
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureConfig {
    private MLBcrCaptureConfig() {
    }

    public static class Factory {
        public Factory setResultType(int resultType) {
            return this;
        }

        public Factory setOrientation(int orientation) {
            return this;
        }

        public MLBcrCaptureConfig create() {
            return new MLBcrCaptureConfig();
        }
    }
}
