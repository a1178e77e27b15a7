package com.ellanix.happypay.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public class UIUtil {

    /**
     * Dark status bar icons, for screens with a light status bar colour. Adds to the flags that
     * BaseActivity.initWindow set.
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * colorId is a colour resource.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * For a toolbar drawn under the transparent status bar: it grows by the status bar's height and
     * its content moves down by as much.
     */
    public static void adapteToolbar(View toolbar) {
        int statusBarHeight = getStatusBarHeight(toolbar.getContext());
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
