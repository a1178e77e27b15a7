/*
 * Drives the red-packet screen in Robolectric against a stub server that is started and logged in
 * before each test and stopped after it. One test waits for the packet list to load and claims the
 * first packet by clicking its row. It then checks that the header total grows and the row's label
 * changes, and asks the service directly to show that a second claim is refused. The other tests
 * open the account-change screen through the intent the red-packet screen starts for a result.
 * They submit it with the SMS code read back from printed output, or with a wrong code, and check
 * whether the new account reaches the first screen and the stored login.
 */
package com.ellanix.happypay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.ReceiveRedPackageRequest;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.GetAuthCodeTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Claiming a red packet, and binding the Alipay account the packets are paid to.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackageActivityTest {
    /**
     * Stub backend for one test: started in setUp and stopped in tearDown, so each test gets its
     * own instance.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The screens read the logged-in user, so login follows the server start; the account
        // shown before any change is this login's phone number.
        TestServer.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a view's text by id; the cast throws ClassCastException if the id names a view that is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPacketIsClaimedOnce() {
        Activity screen = Robolectric.buildActivity(RedPackageActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_red_package);
        // The list loads asynchronously, so the test polls until the adapter holds three packets;
        // reading rows earlier would find none.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The header is what the claimed packets paid out.
        assertEquals("3.00", text(screen, R.id.tv_red_package_amount));
        // Child 0 is the first laid-out row, a packet not yet claimed, so its label still offers
        // the claim.
        TextView receive = list.getChildAt(0).findViewById(R.id.tv_receive);
        assertEquals("点击领取", receive.getText().toString());

        // Clicking the row itself starts the claim; the header then goes from 3.00 to 4.88, so
        // this packet paid 1.88.
        list.getChildAt(0).performClick();
        TestServer.waitUntil(() -> "4.88".equals(text(screen, R.id.tv_red_package_amount)));
        // After the claim the same row shows the claimed label instead of the claim prompt.
        assertEquals("已领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_receive)).getText().toString());

        // The server pays it no second time.
        assertEquals("红包已领取", RxRetrofit.getInstance().getService().receiveRedPackage(
                new ReceiveRedPackageRequest("HP20260101000001", 0, 1, "10001")).blockingFirst().getMessage());
    }

    /** Opens UpdateAlipayActivity from the screen's "change" link, as the screen starts it. */
    private static Activity openUpdateAlipay(Activity screen) {
        screen.findViewById(R.id.tv_update_alipay).performClick();
        // The screen starts the editor for a result; the intent is only peeked and stays queued,
        // so a test that later delivers the result can still take it.
        Intent intent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // The editor is built from that same intent, so it sees whatever extras the red-packet
        // screen put in it.
        return Robolectric.buildActivity(UpdateAlipayActivity.class, intent).setup().get();
    }

    /**
     * Types the account, a fixed holder name and the code, then submits without waiting for a
     * response, so callers must poll for the outcome.
     */
    private static void fill(Activity alipay, String account, String code) {
        ((EditText) alipay.findViewById(R.id.et_alipay_account)).setText(account);
        ((EditText) alipay.findViewById(R.id.et_alipay_name)).setText("王建国");
        ((EditText) alipay.findViewById(R.id.et_auth_code)).setText(code);
        alipay.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void aBoundAlipayAccountShowsOnTheRedPackageScreen() {
        Activity screen = Robolectric.buildActivity(RedPackageActivity.class, new Intent()).setup().get();
        // Before any change the bound account shown is the login phone number.
        assertEquals("13800000001", text(screen, R.id.tv_alipay_account));
        Activity alipay = openUpdateAlipay(screen);
        assertEquals("修改支付宝", text(alipay, R.id.tv_title));

        // Clears the captured output before the code is requested, so last() can only find the
        // code from this request.
        SmsInbox.listen();
        alipay.findViewById(R.id.tv_get_auth_code).performClick();
        GetAuthCodeTextView getCode = alipay.findViewById(R.id.tv_get_auth_code);
        // The code is printed only once the server has answered; waiting for the sent state makes
        // sure it is in the captured output before it is read.
        TestServer.waitUntil(() -> getCode.getState() == GetAuthCodeTextView.State.SENDED);
        fill(alipay, "wangjg@example.com", SmsInbox.last("13800000001"));
        // The editor finishes itself once the server accepts the change.
        TestServer.waitUntil(alipay::isFinishing);

        ShadowActivity shadow = shadowOf(alipay);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Results are not passed between activities here on their own, so the editor's code and
        // data are handed back with the intent the screen started, which also takes it off the
        // queue.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        // The new account reaches the red-packet screen through that returned result.
        assertEquals("wangjg@example.com", text(screen, R.id.tv_alipay_account));
    }

    @Test
    public void aWrongCodeBindsNothing() {
        Activity screen = Robolectric.buildActivity(RedPackageActivity.class, new Intent()).setup().get();
        Activity alipay = openUpdateAlipay(screen);
        fill(alipay, "wangjg@example.com", "000000");
        // A refused code is reported only by a toast, so polling its text waits for the server's
        // answer.
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the editor stays open.
        assertFalse(alipay.isFinishing());
        // The stored login still holds the old account, so nothing was bound locally either.
        assertEquals("13800000001", UserUtils.getLoginInfo().getThirdacntinfo().getAlipayAccount());
    }
}
