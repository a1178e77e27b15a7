package com.ellanix.happypay.util;

import android.widget.Toast;

import com.ellanix.happypay.base.App;

/**
 * Toasts on the application context, so callers need no Context of their own.
 */
public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
