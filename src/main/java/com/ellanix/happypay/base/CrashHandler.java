package com.ellanix.happypay.base;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception, with the time and the device, to a file in the app's files folder
 * ("crash/crash-yyyyMMdd-HHmmss.log"), then hands it on to the handler that was installed before,
 * which ends the app as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // Run again in one process, the handler found is this one: the earlier one is kept.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        saveCrashInfo(thread, throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void saveCrashInfo(Thread thread, Throwable throwable) {
        Date now = new Date();
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(now) + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + ")");
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            // Nothing more can be done while the app is crashing; the previous handler still runs.
            e.printStackTrace();
        }
    }
}
