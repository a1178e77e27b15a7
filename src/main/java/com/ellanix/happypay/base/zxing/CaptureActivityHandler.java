package com.ellanix.happypay.base.zxing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.camera.CameraManager;
import com.ellanix.happypay.base.camera.CaptureActivity;

/**
 * The scanner's main-thread handler. It starts the preview and a decode thread, feeds the decode
 * thread one preview frame at a time, and passes a decoded code to
 * CaptureActivity.handleDecode. After a success no frame is decoded until
 * restartPreviewAndDecode.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private State state;

    /**
     * @param decodeMode DecodeHandler.BARCODE_MODE and/or DecodeHandler.QRCODE_MODE; 768 (0x300)
     *                   is both
     */
    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, activity::getCropRect, decodeMode);
        state = State.SUCCESS;
        cameraManager.startPreview();
        restart();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restart();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == R.id.decode_failed) {
            // Nothing found in that frame: try the next one.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    /**
     * Decodes again after a success. May be called from any thread: the work is done on the
     * main thread.
     */
    public void restartPreviewAndDecode() {
        sendEmptyMessage(R.id.restart_preview);
    }

    /**
     * Stops the preview and the decode thread, and returns once a decode in progress has ended.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }

    private void restart() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }
}
