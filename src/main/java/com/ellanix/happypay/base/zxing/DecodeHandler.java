package com.ellanix.happypay.base.zxing;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ellanix.happypay.R;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs on the decode thread. Decodes one preview frame per R.id.decode message and answers the
 * result handler with R.id.decode_succeeded (obj = the Result) or R.id.decode_failed.
 */
final class DecodeHandler extends Handler {

    /** Decode modes, as bits: 1-D barcodes, QR codes, or both (0x300). */
    static final int BARCODE_MODE = 0x100;
    static final int QRCODE_MODE = 0x200;

    /** The scan frame in portrait preview pixels, as CaptureActivity.getCropRect gives it. */
    interface CropRect {
        Rect get();
    }

    private final Handler resultHandler;
    private final CropRect cropRect;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(Looper looper, Handler resultHandler, CropRect cropRect, int decodeMode) {
        super(looper);
        this.resultHandler = resultHandler;
        this.cropRect = cropRect;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        }
    }

    /**
     * The frame is NV21 in the camera's landscape orientation. Its luminance plane (the first
     * width * height bytes) is turned 90 degrees clockwise to match the portrait screen, then
     * read inside the crop rect.
     */
    private void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        // The whole frame while there is no crop rect yet; a scan frame that reaches past the
        // preview (a short screen) is read where the two overlap.
        Rect rect = new Rect(0, 0, height, width);
        Rect crop = cropRect.get();
        if (crop != null && !rect.intersect(crop)) {
            rect.setEmpty();
        }
        if (rect.isEmpty()) {
            Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
            return;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                rect.left, rect.top, rect.width(), rect.height(), false);
        Result rawResult = null;
        try {
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // no code in this frame
        } finally {
            multiFormatReader.reset();
        }
        if (rawResult != null) {
            Message.obtain(resultHandler, R.id.decode_succeeded, rawResult).sendToTarget();
        } else {
            Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
