package com.ellanix.happypay.model;

/**
 * The number of devices of each kind; 0 is shown as "无".
 */
public class DeviceQuantityResponse {
    private int superCodeCount;//超级码
    private int qtCount;//人脸识别
    private int trumpetCount;//云广播喇叭
    private int boxCount;//分期柜
    private int posCount;//软POS

    public int getSuperCodeCount() {
        return superCodeCount;
    }

    public int getQtCount() {
        return qtCount;
    }

    public int getTrumpetCount() {
        return trumpetCount;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public int getPosCount() {
        return posCount;
    }
}
