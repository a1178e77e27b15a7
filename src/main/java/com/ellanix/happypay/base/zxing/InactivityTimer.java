/*
 * Counts down five minutes on one scheduler thread, then finishes the activity on its UI thread.
 * The constructor starts the first count. Each onActivity or onResume cancels any pending count
 * and starts a new one, and onPause only cancels. After shutdown, no count starts again.
 */
package com.ellanix.happypay.base.zxing;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Finishes the scanner after five minutes without a scan. Paused while the screen is paused.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms, worked out as a long.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * Starts the countdown again.
     */
    public synchronized void onActivity() {
        cancel();
        // Scheduling on a shut-down executor throws RejectedExecutionException, so this check
        // makes onActivity and onResume do nothing after shutdown.
        if (!inactivityTimer.isShutdown()) {
            inactivityFuture = inactivityTimer.schedule(() -> activity.runOnUiThread(activity::finish),
                    INACTIVITY_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void onPause() {
        cancel();
    }

    public synchronized void onResume() {
        onActivity();
    }

    public synchronized void shutdown() {
        cancel();
        inactivityTimer.shutdown();
    }

    private void cancel() {
        if (inactivityFuture != null) {
            // true also interrupts the task if it has already started running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }
}
