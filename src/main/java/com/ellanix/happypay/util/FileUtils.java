package com.ellanix.happypay.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.ellanix.happypay.constant.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The longer side of a compressed image is at most this many pixels.
     */
    private static final int MAX_SIDE = 1280;

    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Scales the image at srcPath down to at most MAX_SIDE pixels on its longer side, then lowers the
     * JPEG quality until the file is at most maxSizeKb (or the quality reaches 10). Returns the path
     * of the compressed copy in the app's cache; srcPath itself when the image cannot be read.
     */
    public static String compressImage(Context context, String srcPath, int maxSizeKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) return srcPath;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        File compressed = new File(context.getCacheDir(), "compressed.jpg");
        try (OutputStream fileOut = new FileOutputStream(compressed)) {
            out.writeTo(fileOut);
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
        return compressed.getAbsolutePath();
    }

    /**
     * Copies the compressed image into the image folder under fileName, replacing an older file of
     * that name, and returns the copy's path; srcPath itself when the copy fails.
     */
    public static String saveCompressedImage(String srcPath, String fileName) {
        File target = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, fileName);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
        return target.getAbsolutePath();
    }
}
