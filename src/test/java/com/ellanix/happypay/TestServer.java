package com.ellanix.happypay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginRequest;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.UserUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.net.BindException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared test helper, reuse it: start() the server replacement (stop() it in @After), registerDownloadService() before the update's download, login() as LoginActivity saves it, launch()/next() screens the way the app starts them, waitUntil() to drive the main looper while the io thread answers.
 */
public final class TestServer {

    private TestServer() {
    }

    /**
     * Starts the server replacement, fresh from its seed, on the port of base_url; while another
     * test run holds the port, it waits for it (at most 60 s).
     */
    public static StubServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = URI.create(app.getString(R.string.base_url)).getPort();
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                return StubServer.start(port);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /**
     * Does Android's part for FileDownloader (the app-update download), which the host leaves
     * undone: creates its download service and registers the service's binder, so that the
     * library's bindService connects.
     */
    public static void registerDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        Service service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    /**
     * Logs in through the app's login endpoint and saves the login info as LoginActivity does.
     */
    public static LoginResponse login(String phone, String password) throws Exception {
        BaseResponse<LoginResponse> response = RxRetrofit.getInstance().getService()
                .login(new LoginRequest(phone, password, LoginRequest.LOGIN_TYPE_PWD)).blockingFirst();
        assertNotNull(response.getMessage(), response.getData());
        UserUtils.saveLoginInfo(response.getData());
        return response.getData();
    }

    /**
     * Runs the main looper (where replies are delivered) until the condition holds, at most 10 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            step();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper for this long in real time (for timers on other schedulers).
     */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /**
     * Starts the manifest's launcher activity, as a tap on the app's icon does.
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        return create(intent);
    }

    /**
     * Waits for the next activity the app starts, creates it with its intent and returns it.
     */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return create(started[0]);
    }

    private static Activity create(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts of the activity's shown, non-empty TextViews (buttons and fields included), in
     * layout order.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Gives the io thread 10 ms, then runs the main looper 10 ms on (so layout passes and delayed
     * posts run as well).
     */
    private static void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
    }
}
