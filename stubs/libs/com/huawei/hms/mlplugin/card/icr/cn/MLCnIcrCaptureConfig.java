/*
 * A plain stand-in for the camera and on-device ID-card recognition: the capture settings the app
 * passes (which side of the card); the stand-in reads the placed card whatever they are.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

public class MLCnIcrCaptureConfig {
    private final boolean front;

    private MLCnIcrCaptureConfig(boolean front) {
        this.front = front;
    }

    public static class Factory {
        private boolean front;

        public Factory setFront(boolean front) {
            this.front = front;
            return this;
        }

        public MLCnIcrCaptureConfig create() {
            return new MLCnIcrCaptureConfig(front);
        }
    }
}
