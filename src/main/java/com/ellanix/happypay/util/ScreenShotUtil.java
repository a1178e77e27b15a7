/*
 * Saves a snapshot of a view into the shared Pictures collection. The view is drawn into a new
 * bitmap. That bitmap is written as a PNG through MediaStore on Android 10 and later, or as a file
 * in the public Pictures folder before that. The bitmap is freed whatever the outcome.
 */
package com.ellanix.happypay.util;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ScreenShotUtil {

    /**
     * Draws the view on a white background and saves it as a PNG named fileName in the phone's
     * Pictures, where the gallery (and so a scanning app) finds it. A toast tells the outcome.
     */
    public static void screenShot(Activity activity, View view, String fileName) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw, and that exception is not caught below.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is filled first, so transparent parts of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // RELATIVE_PATH puts the entry in Pictures; from Android 10, apps write to shared
                // storage through MediaStore rather than by file path.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A failed insert becomes an IOException, so it reaches the same failure toast.
                if (uri == null) throw new IOException("no media store entry");
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Before Android 10, a written file only shows in the gallery once the media
                // scanner has indexed it.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            }
            ToastUtils.showShort("已保存到相册");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        } finally {
            // Runs on success and on failure alike, releasing the bitmap's pixels.
            bitmap.recycle();
        }
    }
}
