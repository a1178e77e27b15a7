/*
 * Drives the wallet screen under Robolectric against a StubServer that is started and logged in
 * before each test and stopped after it. Two helpers do most of the work: openWallet builds the
 * screen and waits for the server's balance, and cashOut types an amount and confirms the dialog.
 * The tests check the fee and the records after a cash-out, a refusal by the server, input
 * checking, the rate discount and paging of the records.
 */
package com.ellanix.happypay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.HuifuCashRequest;
import com.ellanix.happypay.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet's balance, a cash-out through the confirm dialog, the discounted rate, and
 * the paged records.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * Started anew in setUp; tearDown stops the same instance.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the wallet as MineFragment does and returns its balance once shown. */
    private static BigDecimal openWallet(Activity[] wallet) {
        // The array is an out slot, so the caller keeps the activity to click on while the return
        // value carries the balance. Each call builds a new activity and overwrites the slot.
        wallet[0] = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        TextView amount = wallet[0].findViewById(R.id.tv_amount);
        // The layout shows "0.00"; the server's answer puts the balance behind "￥".
        TestServer.waitUntil(() -> amount.getText().toString().startsWith("￥"));
        // Drops the leading "￥" so BigDecimal parses only the digits; "￥123.45" gives 123.45 with
        // scale 2.
        return new BigDecimal(amount.getText().toString().substring(1));
    }

    private static void cashOut(Activity wallet, String yuan) {
        ((EditText) wallet.findViewById(R.id.et_cash_amount)).setText(yuan);
        // The click opens the confirm dialog, taken as the latest one shown. Its amount line must
        // echo the typed yuan with "元" before the confirm button is pressed.
        wallet.findViewById(R.id.tv_cash).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(yuan + "元", ((TextView) dialog.findViewById(R.id.tv_cash_amount)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void cashOutLowersTheBalanceAndShowsInTheRecords() {
        Activity[] wallet = new Activity[1];
        BigDecimal before = openWallet(wallet);
        // The rate before any discount is joined.
        assertEquals("0.60%", ((TextView) wallet[0].findViewById(R.id.tv_rate)).getText().toString());

        // At 0.60%, 10 yuan gives a fee of 10 × 0.006 = 0.06 and 9.94 paid out, the three figures
        // checked in the records below.
        cashOut(wallet[0], "10");
        Activity success = TestServer.next();
        assertTrue(success instanceof CashSuccessActivity);
        // The wallet closes itself, which is why the new balance is read from a freshly opened
        // wallet below.
        assertTrue(wallet[0].isFinishing());

        success.findViewById(R.id.tv_cash_record).performClick();
        Activity records = TestServer.next();
        TestServer.waitUntil(() -> TestServer.texts(records).contains("￥ 10.00"));
        assertTrue(TestServer.texts(records).contains("￥ 0.06(0.60%)"));
        assertTrue(TestServer.texts(records).contains("￥ 9.94"));

        // BigDecimal.equals compares scale as well: before has scale 2 and TEN has scale 0, so the
        // difference keeps scale 2, matching the parsed text.
        assertEquals(before.subtract(BigDecimal.TEN), openWallet(wallet));
    }

    @Test
    public void cashOutAboveTheServersBalanceShowsItsMessage() {
        Activity[] wallet = new Activity[1];
        BigDecimal shown = openWallet(wallet);
        // Meanwhile all but one yuan is withdrawn elsewhere; the screen still shows the old balance.
        long fen = shown.subtract(BigDecimal.ONE).movePointRight(2).longValueExact();
        // Withdraws directly through the API, leaving one yuan on the server. For example, 123.45
        // − 1 = 122.45, which is 12245 fen; longValueExact would throw if the balance had more
        // than two decimals.
        RxRetrofit.getInstance().getService().huifuCash(new HuifuCashRequest(fen)).blockingFirst();

        // 2 yuan is more than the 1 yuan the server now holds, although the stale screen still
        // allows it.
        cashOut(wallet[0], "2");
        TestServer.waitUntil(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        // A refused cash-out starts no screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // setScale(2) is needed because the parsed "1.00" has scale 2 and equals compares scale.
        assertEquals(BigDecimal.ONE.setScale(2), openWallet(wallet));
    }

    @Test
    public void aPointAloneIsNoCashAmount() {
        Activity[] wallet = new Activity[1];
        openWallet(wallet);
        ((EditText) wallet[0].findViewById(R.id.et_cash_amount)).setText(".");
        // A lone "." must count as no amount rather than be parsed, so the click only raises the
        // asking toast.
        wallet[0].findViewById(R.id.tv_cash).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJoinedDiscountLowersTheRate() {
        Activity[] wallet = new Activity[1];
        openWallet(wallet);
        // The discount offer opens an AlertDialog; its positive button joins the discount.
        wallet[0].findViewById(R.id.tv_apply_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the toast reports the new rate, the offer button must be hidden and the discount
        // info shown.
        TestServer.waitUntil(() -> "申请成功，提现费率已调整为0.30%".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, wallet[0].findViewById(R.id.tv_apply_rate).getVisibility());
        assertEquals(View.VISIBLE, wallet[0].findViewById(R.id.ll_rate_activity_info).getVisibility());

        // The wallet loads again: the rate line and the cash-out fee use the server's new rate.
        TestServer.waitUntil(() -> "0.30%".equals(((TextView) wallet[0].findViewById(R.id.tv_rate)).getText().toString()));
        ((EditText) wallet[0].findViewById(R.id.et_cash_amount)).setText("7");
        // At the new rate, 7 × 0.003 = 0.021, which shows with two decimals as 0.02元. This proves
        // the dialog uses the rate the reload brought.
        wallet[0].findViewById(R.id.tv_cash).performClick();
        assertEquals("0.02元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_service_amount)).getText().toString());
    }

    @Test
    public void recordsLoadTheNextPageOfTen() {
        for (int i = 0; i < 11; i++) {
            // Eleven cash-outs of 100 to 110 fen are one more than a page, so the second page
            // holds exactly one.
            RxRetrofit.getInstance().getService().huifuCash(new HuifuCashRequest(100 + i)).blockingFirst();
        }
        Activity records = Robolectric.buildActivity(CashRecordActivity.class, new Intent()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_cash_record);
        // The first page stops at ten. The newest cash-out, 110 fen, shows as "￥ 1.10" in the
        // first row.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Newest first.
        assertEquals("￥ 1.10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_cash_amount)).getText().toString());

        ((SmartRefreshLayout) records.findViewById(R.id.srl_refresh)).autoLoadMore();
        // Loading more appends the eleventh record.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }
}
