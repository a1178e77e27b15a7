/*
 * Builds an NV21 camera frame containing a QR code and checks that DecodeHandler, given the frame
 * and a crop rect, posts decode_succeeded with the decoded text to the results handler.
 */
package com.ellanix.happypay.base.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ellanix.happypay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecodeTest {

    /**
     * A QR code in a landscape NV21 frame is found inside the crop rect given in portrait
     * coordinates, i.e. the frame is turned 90 degrees clockwise before it is cropped.
     */
    @Test
    public void decodesQrCodeInPreviewFrame() throws Exception {
        int width = 640, height = 480, size = 200, left = 400, top = 40;
        BitMatrix qr = new QRCodeWriter().encode("https://pay.example/q?key=42", BarcodeFormat.QR_CODE, size, size);
        // NV21 is a full-size Y plane followed by a half-size interleaved VU plane: 640 × 480 × 3
        // / 2 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        // The luma is white and the chroma is 128, so the frame carries no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[(top + y) * width + left + x] = qr.get(x, y) ? 0 : (byte) 0xff;
            }
        }
        // Turned clockwise, the 640 × 480 frame is 480 wide, and landscape (x, y) lands at (479 −
        // y, x). The square at x 400 to 600 and y 40 to 240 thus becomes left 240, top 400, right
        // 440, bottom 600.
        Rect crop = new Rect(height - top - size, left, height - top, left + size);
        Message[] answer = new Message[1];
        Handler results = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies it, since the looper recycles the message after
                // handleMessage returns.
                answer[0] = Message.obtain(msg);
            }
        };

        DecodeHandler decoder = new DecodeHandler(Looper.getMainLooper(), results, () -> crop, 768);
        decoder.obtainMessage(R.id.decode, width, height, frame).sendToTarget();
        // Both handlers run on the main looper, so idling it runs the decode and then delivers the
        // result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.decode_succeeded, answer[0].what);
        assertEquals("https://pay.example/q?key=42", ((Result) answer[0].obj).getText());
    }
}
