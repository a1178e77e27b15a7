/*
 * Walks the app's first screens and the home and mine tabs against a fresh server replacement for
 * each test. Screens are reached in two ways: as the app starts them, through launch(), next() or
 * the logIn helper, or built directly after TestServer.login has saved a login. Some tests change
 * the server's seed data through server.state() before the screen asks for it, to bring about a
 * stopped merchant, a guest flag or a newer version. Results are read from views, toasts, the
 * latest dialog and the saved login info.
 */
package com.ellanix.happypay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.server.ServerState;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.MyDialog;
import com.ellanix.happypay.widget.PassageDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, log in, first store, home tab and its prompts, update check, mine tab,
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test starts from the seed, so changes one test makes to server.state() do not reach
        // another.
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        // Stopping frees the port, which the next test's start waits for.
        server.stop();
    }

    @Test
    public void newInstallGoesFromWelcomeToLogin() {
        // With no saved login, the welcome screen hands over to the login screen.
        assertTrue(TestServer.launch() instanceof WelcomeActivity);
        assertTrue(TestServer.next() instanceof LoginActivity);
    }

    @Test
    public void seedBossLogsInToHomeWithTodaysFigures() {
        Activity home = logIn("13800000001", "123456");
        assertTrue(home instanceof HomeActivity);
        TextView money = home.findViewById(R.id.tv_today_money);
        // The figures arrive by request after home opens, so the test waits until the amount is
        // filled in.
        TestServer.waitUntil(() -> money.getText().length() > 0);
        // Today's paid seed orders of the store: 12.50 + 20.00; the failed one does not count.
        assertEquals("32.5元", money.getText().toString());
        // The count matches the two paid orders summed above.
        assertEquals("2笔", ((TextView) home.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("幸福便利店（天河店）", ((TextView) home.findViewById(R.id.tv_current_store)).getText().toString());
        assertEquals("13800000001", ((TextView) home.findViewById(R.id.tv_current_phone)).getText().toString());
        assertEquals("王建国（老板）", ((TextView) home.findViewById(R.id.tv_role)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("12345");
        login.findViewById(R.id.tv_login).performClick();
        TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast carries the server's message, and nothing is saved when the login fails.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void merchantWithoutStoreAddsOneThenReachesHome() {
        // This seed merchant has no store yet, so logging in leads to the add-store screen instead
        // of home.
        Activity addStore = logIn("13900000001", "888888");
        assertTrue(addStore instanceof AddStoreActivity);
        ((EditText) addStore.findViewById(R.id.et_store_name)).setText("好运水果店（总店）");
        addStore.findViewById(R.id.tv_submit).performClick();
        Activity home = TestServer.next();
        assertTrue(home instanceof HomeActivity);
        assertEquals("好运水果店（总店）", ((TextView) home.findViewById(R.id.tv_current_store)).getText().toString());
        // After the store is added, the saved login info holds exactly that one store.
        assertEquals(1, UserUtils.getLoginInfo().getStoreInfo().size());
    }

    @Test
    public void mineTabShowsWalletSwitchesVoiceAndLogsOut() throws Exception {
        TestServer.login("13800000001", "123456");
        // Logging in first saves the login info that HomeActivity reads when it is created.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_mine).performClick();
        // The mine tab's view is taken as the second fragment in the manager. This holds only
        // while the home tab's fragment is first.
        View mine = home.getSupportFragmentManager().getFragments().get(1).getView();
        // The wallet row is shown only once the mine tab's data has come back.
        TestServer.waitUntil(() -> mine.findViewById(R.id.ll_wallet).isShown());
        assertEquals("老板", ((TextView) mine.findViewById(R.id.tv_role)).getText().toString());

        mine.findViewById(R.id.switch_voice).performClick();
        // Tapping the voice switch stores no under voice at once, with no reply to wait for.
        assertEquals("no", SharedPreferencesUtils.get(home, "voice", ""));

        mine.findViewById(R.id.tv_logout).performClick();
        assertTrue(TestServer.next() instanceof LoginActivity);
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void tilesGoThroughTheGuestCheck() throws Exception {
        TestServer.login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_order_list).performClick();
        // With the seed's guest flag, the order tile opens the order list straight away.
        assertTrue(TestServer.next() instanceof OrderListActivity);

        // Flagging vendor 20001 as a guest on the server makes the same tile show the
        // open-a-channel dialog and start nothing. The earlier next() already took the first
        // started activity, so null here means the second tap started none.
        ServerState.find(server.state().vendors, "id", "20001").addProperty("guestFlag", "1");
        home.findViewById(R.id.ll_order_list).performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PassageDialog);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void stoppedMerchantIsLoggedOutFromTheDialog() throws Exception {
        TestServer.login("13800000001", "123456");
        JsonObject vendor = ServerState.find(server.state().vendors, "id", "20001");
        // Status 3 with a remark is the case set up here. The remark is expected as the dialog's
        // content, and the dialog's cancel button logs the user out.
        vendor.addProperty("status", 3);
        vendor.addProperty("shutdownRemark", "商户欠费");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.iv_super_qrcode).performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        Dialog stopped = ShadowDialog.getLatestDialog();
        assertEquals("商户欠费", ((TextView) stopped.findViewById(R.id.tv_content)).getText().toString());
        stopped.findViewById(R.id.tv_cancel).performClick();
        assertTrue(TestServer.next() instanceof LoginActivity);
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void newerVersionOpensTheUpdateDialogAndCancelEndsTheChecks() throws Exception {
        // The server's version code is raised to 27, which the test expects the app to see as
        // newer than its own.
        server.state().appVersion.addProperty("vercode", "27");
        TestServer.login("13800000001", "123456");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_download) != null);   // the update dialog, not another
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题\n优化收款速度", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        update.findViewById(R.id.tv_cancel).performClick();
        assertFalse(update.isShowing());

        // Clearing the dialog record means any dialog shown after the resume is caught by the null
        // check below.
        ShadowDialog.reset();
        home.pause().resume();
        // The check answers after a 1 s delay; once cancelled it is not asked again.
        TestServer.idleFor(2000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Types the credentials, taps login and returns whatever activity the app starts next, leaving
     * the caller to check which one it is.
     */
    private static Activity logIn(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return TestServer.next();
    }
}
