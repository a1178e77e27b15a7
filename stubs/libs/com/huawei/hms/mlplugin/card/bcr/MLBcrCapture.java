/*
 * A plain stand-in for the camera and on-device bank-card recognition (not served by any registry;
 * not rebuilt here). There is no camera: a card is placed on the stand-in beforehand with
 * placeCard(result), and captureFrame reports it (onSuccess) as the camera would read it, or reports
 * onCanceled when no card was placed, as when the user leaves the capture screen. The answer comes
 * on the main thread after captureFrame returns.
 */
package com.huawei.hms.mlplugin.card.bcr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class MLBcrCapture {
    private static MLBcrCaptureResult placedCard;

    MLBcrCapture() {
    }

    /** Puts a card in front of the stand-in's camera; null takes it away. */
    public static void placeCard(MLBcrCaptureResult card) {
        placedCard = card;
    }

    public void captureFrame(Activity activity, final Callback callback) {
        final MLBcrCaptureResult card = placedCard;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (card != null) {
                callback.onSuccess(card);
            } else {
                callback.onCanceled();
            }
        });
    }

    public interface Callback {
        void onSuccess(MLBcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }
}
