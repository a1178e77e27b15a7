/*
 * A plain stand-in for the camera and on-device ID-card recognition (not served by any registry; not
 * rebuilt here): what was read from the card; the app reads the ID number.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

public class MLCnIcrCaptureResult {
    public String idNum;

    public MLCnIcrCaptureResult(String idNum) {
        this.idNum = idNum;
    }
}
