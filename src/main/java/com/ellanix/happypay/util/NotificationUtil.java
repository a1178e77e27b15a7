package com.ellanix.happypay.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtil {

    public static final String CHANNEL_ID = "happypay";
    private static final String CHANNEL_NAME = "收款通知";

    /**
     * From Android 8 a notification shows only on a channel, so the app's channel is created at
     * start. Creating it again changes nothing.
     */
    public static void createChannelId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
