/*
 * A plain stand-in for the camera and on-device ID-card recognition: the capture settings the app
 * passes (which side of the card); the stand-in reads the placed card whatever they are.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

public class MLCnIcrCaptureConfig {
    private MLCnIcrCaptureConfig() {
    }

    public static class Factory {
        public Factory setFront(boolean front) {
            return this;
        }

        public MLCnIcrCaptureConfig create() {
            return new MLCnIcrCaptureConfig();
        }
    }
}
