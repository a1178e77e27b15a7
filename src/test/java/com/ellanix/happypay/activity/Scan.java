package com.ellanix.happypay.activity;

import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.camera.CameraManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

/**
 * Shows a QR code to the scanner: the surface appears, the camera opens (ShadowCamera), and one
 * NV21 preview frame with the code in the crop rect is delivered. Decoding runs on the scanner's
 * own thread; the main looper is then driven until the decoded text has been handled.
 */
final class Scan {

    private Scan() {
    }

    /** A back camera for Camera.open(); call before the scanner starts. */
    static void addCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    static void code(CaptureActivity capture, String text) throws Exception {
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        if (camera(capture) == null) {
            capture.surfaceCreated(preview.getHolder());
        }
        Camera camera = camera(capture);
        assertNotNull("camera not opened", camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width, height = size.height;
        // The crop rect is in portrait coordinates: the landscape frame turned 90 degrees clockwise.
        Rect crop = capture.getCropRect();
        int side = Math.min(crop.width(), crop.height());
        int left = crop.top, top = height - crop.right;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(top + y) * width + left + x] = qr.get(x, y) ? 0 : (byte) 0xff;
            }
        }
        Shadows.shadowOf(camera).invokePreviewCallback(frame);
        // A one-shot callback, as on a device (ShadowCamera keeps it): a scanner that asks for no
        // frame again reads no further code.
        camera.setOneShotPreviewCallback(null);
        TestServer.idleFor(500);
    }

    private static Camera camera(CaptureActivity capture) throws Exception {
        Field manager = CaptureActivity.class.getDeclaredField("cameraManager");
        manager.setAccessible(true);
        Field camera = CameraManager.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(manager.get(capture));
    }
}
