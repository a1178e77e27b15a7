/*
 * Drives a GetAuthCodeTextView through its states on Robolectric's main looper and checks its text
 * and whether it takes taps. SENDING shows a sending label and disables it, NORMAL shows the
 * get-code label and enables it, and SENDED counts down from 60 seconds with the view disabled
 * until it falls back to NORMAL.
 */
package com.ellanix.happypay.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The states as BaseActivity.getAuthCode drives them: SENDING on subscribe, SENDED on success,
 * NORMAL on error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetAuthCodeTextViewTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts from a fresh view.
     */
    private final GetAuthCodeTextView view = new GetAuthCodeTextView(RuntimeEnvironment.getApplication());

    @Test
    public void sendingBlocksTapsAndErrorReleasesThem() {
        view.setState(GetAuthCodeTextView.State.SENDING);
        assertEquals("发送中...", view.getText().toString());
        assertFalse(view.isEnabled());

        view.setState(GetAuthCodeTextView.State.NORMAL);
        assertEquals("获取验证码", view.getText().toString());
        assertTrue(view.isEnabled());
    }

    @Test
    public void sendedCountsDownSixtySecondsThenAllowsAgain() {
        view.setState(GetAuthCodeTextView.State.SENDED);
        assertEquals("60s后重新获取", view.getText().toString());
        assertFalse(view.isEnabled());

        // Advancing the main looper by 30 seconds moves the label from 60s to 30s.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30s后重新获取", view.getText().toString());
        assertFalse(view.isEnabled());

        // Another 31 seconds takes the total to 61, one second past the full 60, so the countdown
        // has surely ended and the state is back to NORMAL.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(GetAuthCodeTextView.State.NORMAL, view.getState());
        assertEquals("获取验证码", view.getText().toString());
        assertTrue(view.isEnabled());
    }
}
