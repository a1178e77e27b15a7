/*
 * Drives the account screens of a logged-in seed user against the server replacement and checks
 * the outcome both on screen and on the server. Every test begins with a fresh server and a saved
 * login for PHONE. Screens are built directly with Robolectric, filled in and clicked, and replies
 * are awaited through TestServer. Server-side effects are checked with direct service calls that
 * bypass the screens. SMS codes are read from SmsInbox, which has to listen before any code is
 * sent.
 */
package com.ellanix.happypay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.LoginRequest;
import com.ellanix.happypay.model.UpdatePhoneRequest;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Password and phone changes, and the device login records.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChangeTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server restarts from its seed for each test, so a password or phone changed in one
        // test is back to 123456 and PHONE in the next. The saved login lets screens open as this
        // user.
        server = TestServer.start();
        TestServer.login(PHONE, "123456");
    }

    @After
    public void tearDown() {
        // Stopping frees the port, which the next test's start waits for.
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Asks the server directly, without any screen, and returns only the response code. These
     * tests expect 1001 for a password the server does not accept.
     */
    private static String loginCode(String password) {
        return RxRetrofit.getInstance().getService()
                .login(new LoginRequest(PHONE, password, LoginRequest.LOGIN_TYPE_PWD)).blockingFirst().getCode();
    }

    /**
     * Returns right after the click without running the looper, so callers wait for whatever reply
     * they check.
     */
    private static Activity changePassword(String old, String next, String confirm) {
        Activity screen = Robolectric.buildActivity(UpdatePwdActivity.class, new Intent()).setup().get();
        type(screen, R.id.et_old_pwd, old);
        type(screen, R.id.et_new_pwd, next);
        type(screen, R.id.et_confirm_pwd, confirm);
        screen.findViewById(R.id.tv_submit).performClick();
        return screen;
    }

    @Test
    public void aNewPasswordReplacesTheOldOne() throws Exception {
        changePassword("123456", "abc12345", "abc12345");
        // After a successful change the app starts LoginActivity and drops the saved login info.
        assertTrue(TestServer.next() instanceof LoginActivity);
        assertNull(UserUtils.getLoginInfo());

        // On the server the old password no longer works and the new one does; login asserts that
        // data came back.
        assertEquals("1001", loginCode("123456"));
        TestServer.login(PHONE, "abc12345");
    }

    @Test
    public void aPasswordChangeIsRefusedOnAWrongOldPasswordOrADifferentConfirmation() {
        Activity screen = changePassword("123456", "abc12345", "abc1234");
        // This toast is read without running the looper, so it comes from the click itself and not
        // from a server reply.
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());

        screen = changePassword("654321", "abc12345", "abc12345");
        TestServer.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the wrong old password the screen stays open, and the new password was not stored
        // on the server.
        assertFalse(screen.isFinishing());
        assertEquals("1001", loginCode("abc12345"));
    }

    @Test
    public void aNewPhoneShowsOnHomeAndMine() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        // Home's figures come from requests, so the looper runs for 300 ms before the phone is
        // read.
        TestServer.idleFor(300);
        assertEquals(PHONE, ((TextView) home.get().findViewById(R.id.tv_current_phone)).getText().toString());

        // Listening starts before any code is asked for, so no code is missed.
        SmsInbox.listen();
        home.get().findViewById(R.id.rb_mine).performClick();
        home.get().findViewById(R.id.tv_update_phone).performClick();
        Activity verify = TestServer.next();
        // The next screen is awaited right after typing, with no click, so entering the code alone
        // moves the flow on.
        type(verify, R.id.et_auth_code, SmsInbox.last(PHONE));

        Activity confirm = TestServer.next();
        String newPhone = "13700000009";
        type(confirm, R.id.et_phone, newPhone);
        confirm.findViewById(R.id.tv_get_auth_code).performClick();
        // The code travels through the server, so the test waits until the inbox holds one for the
        // new phone.
        TestServer.waitUntil(() -> SmsInbox.last(newPhone) != null);
        type(confirm, R.id.et_auth_code, SmsInbox.last(newPhone));
        confirm.findViewById(R.id.tv_submit).performClick();
        TestServer.waitUntil(confirm::isFinishing);
        // Finishing the confirm screen also closes the verify screen behind it.
        assertTrue(verify.isFinishing());

        // Pausing and resuming makes home show the phone saved by the change, on both the home and
        // the mine tab. The login that follows shows the server moved the account to the new phone
        // with the old password.
        home.pause().resume();
        assertEquals(newPhone, ((TextView) home.get().findViewById(R.id.tv_current_phone)).getText().toString());
        assertEquals(newPhone, ((TextView) home.get().findViewById(R.id.tv_user_phone)).getText().toString());
        TestServer.login(newPhone, "123456");
    }

    @Test
    public void eachPhoneTakesOnlyItsOwnCode() {
        SmsInbox.listen();
        // Codes are fetched straight from the service for both phones, so each phone's latest code
        // is known.
        RxRetrofit.getInstance().getService().getAuthCode(new AuthCodeRequest(PHONE, "20001", "22")).blockingFirst();
        RxRetrofit.getInstance().getService().getAuthCode(new AuthCodeRequest("13700000009", "20001", "22")).blockingFirst();
        String oldCode = SmsInbox.last(PHONE);

        // With the old phone's code in both code fields, the server faults the new-phone code.
        // With the new phone's code in both, it faults the old-phone code. So a code counts only
        // for the phone it was sent to.
        assertEquals("新手机号验证码错误", RxRetrofit.getInstance().getService().updatePhone(
                new UpdatePhoneRequest(PHONE, "13700000009", oldCode, oldCode)).blockingFirst().getMessage());
        assertEquals("原手机号验证码错误", RxRetrofit.getInstance().getService().updatePhone(
                new UpdatePhoneRequest(PHONE, "13700000009", SmsInbox.last("13700000009"), SmsInbox.last("13700000009"))).blockingFirst().getMessage());
    }

    @Test
    public void aDevicesLoginRecordsList() {
        // As ConfirmEllanixBoxActivity opens it for its device.
        Activity screen = Robolectric.buildActivity(LoginRecordActivity.class,
                new Intent().putExtra("DEVICE_ID", 40001)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_record);
        // The list fills from a reply, so the test waits for the seed's three records of this
        // device before reading rows.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Newest first.
        assertEquals("张伟（13800000003）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        // The second row is a logout record.
        assertEquals("登出", ((TextView) list.getChildAt(1).findViewById(R.id.tv_login_type)).getText().toString());
    }
}
