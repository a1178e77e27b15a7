/*
 * A plain stand-in for the camera and on-device bank-card recognition: the capture settings the app
 * passes (result type, orientation); the stand-in reads the placed card whatever they are.
 */
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureConfig {
    private final int resultType;
    private final int orientation;

    private MLBcrCaptureConfig(int resultType, int orientation) {
        this.resultType = resultType;
        this.orientation = orientation;
    }

    public static class Factory {
        private int resultType;
        private int orientation;

        public Factory setResultType(int resultType) {
            this.resultType = resultType;
            return this;
        }

        public Factory setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public MLBcrCaptureConfig create() {
            return new MLBcrCaptureConfig(resultType, orientation);
        }
    }
}
