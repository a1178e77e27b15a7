package com.ellanix.happypay.base.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the scanner and hands single preview frames to a decoder. The
 * screen is portrait, so the preview is turned by 90 degrees; the frames themselves stay in the
 * camera's landscape orientation.
 */
public final class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera, shows its preview on the holder and picks the preview size closest to
     * the screen.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("No back-facing camera");
        }
        camera = theCamera;
        theCamera.setPreviewDisplay(holder);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = findBestPreviewSize(parameters.getSupportedPreviewSizes());
        parameters.setPreviewSize(size.width, size.height);
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        theCamera.setParameters(parameters);
        theCamera.setDisplayOrientation(90);
        cameraResolution = new Point(size.width, size.height);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * The preview size in the camera's landscape orientation: x is the long side, y the short
     * side. Set by openDriver.
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to the handler as a message with the given what: obj is the
     * NV21 frame, arg1 its width and arg2 its height.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            final Point resolution = cameraResolution;
            camera.setOneShotPreviewCallback((data, c) ->
                    handler.obtainMessage(message, resolution.x, resolution.y, data).sendToTarget());
        }
    }

    /**
     * The size whose width and height differ least from the screen's, the screen being taken in
     * landscape like the camera.
     */
    private Camera.Size findBestPreviewSize(List<Camera.Size> sizes) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenX = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenY = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = sizes.get(0);
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - screenX) + Math.abs(size.height - screenY);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
