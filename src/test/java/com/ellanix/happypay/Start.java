package com.ellanix.happypay;

import android.app.Activity;
import android.widget.EditText;

import com.ellanix.happypay.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: starts the server replacement, launches the app from the manifest's launcher
 * (WelcomeActivity, with App) under Robolectric and prints the screen reached; with -Dphone and
 * -Dpassword it also logs in on the login screen. Not a test (surefire runs only *Test classes):
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dphone=13800000001 -Dpassword=123456]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        try {
            Activity screen = TestServer.launch();
            print(screen);
            screen = TestServer.next();
            String phone = System.getProperty("phone");
            if (phone != null && screen.findViewById(R.id.tv_login) != null) {
                print(screen);
                ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
                ((EditText) screen.findViewById(R.id.et_pwd)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.tv_login).performClick();
                TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null
                        || Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                if (ShadowToast.getLatestToast() == null) {
                    screen = TestServer.next();
                }
            }
            // Lets the screen's own requests answer before it is printed.
            TestServer.idleFor(1500);
            print(screen);
        } finally {
            server.stop();
        }
    }

    private static void print(Activity screen) {
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
        for (String text : TestServer.texts(screen)) {
            out.append("  ").append(text.replace("\n", " / ")).append('\n');
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.println(out);
    }
}
