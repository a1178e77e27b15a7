/*
 * A plain stand-in for the camera and on-device ID-card recognition (not served by any registry; not
 * rebuilt here). There is no camera: a card is placed on the stand-in beforehand with
 * placeCard(result), and capture reports it (onSuccess) as the camera would read it, or reports
 * onCanceled when no card was placed, as when the user leaves the capture screen. The answer comes
 * on the main thread after capture returns.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class MLCnIcrCapture {
    private static MLCnIcrCaptureResult placedCard;

    MLCnIcrCapture() {
    }

    /** Puts a card in front of the stand-in's camera; null takes it away. */
    public static void placeCard(MLCnIcrCaptureResult card) {
        placedCard = card;
    }

    public void capture(final CallBack callBack, Activity activity) {
        final MLCnIcrCaptureResult card = placedCard;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (card != null) {
                callBack.onSuccess(card);
            } else {
                callBack.onCanceled();
            }
        });
    }

    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }
}
