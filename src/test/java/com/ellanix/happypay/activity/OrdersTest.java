/*
 * Drives the order list, order detail and refund screens against the stub server, starting from
 * orders created straight through the service. Each test starts a fresh stub server, logs in as
 * one vendor and makes two scan orders of 12.34 and 5.67 yuan before any screen opens. The screens
 * then load these orders over HTTP, so every check first waits for its views to fill. The refund
 * test goes from list to detail to refund screen and back, hands the refund result to the detail
 * screen itself, and reopens the list to see the new status.
 */
package com.ellanix.happypay.activity;

import static com.ellanix.happypay.activity.Forms.post;
import static com.ellanix.happypay.activity.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.CreateQrcodeRequest;
import com.ellanix.happypay.model.CreateQrcodeResponse;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.ScanpayRequest;
import com.ellanix.happypay.server.StubServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders and refunds, on orders made by collecting money.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Stub backend for one test: a new one is started in every setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        LoginResponse login = TestServer.login("13800000001", "123456");
        // Amounts go in as hundredths of a yuan, so "1234" becomes 12.34 and "567" becomes 5.67.
        // They are created in this order, which makes 5.67 the newer order, expected in the list's
        // first row.
        for (String amount : new String[]{"1234", "567"}) {
            // blockingFirst makes each create call finish before the next starts and before any
            // test opens a screen, so both orders exist when the list loads. The vendor, store and
            // user ids come from the login response.
            RxRetrofit.getInstance().getService().createScanOrder(new ScanpayRequest(login.getVendorinfo().getId(),
                    login.getUserAtStore().getStoreId(), login.getUserInfo().getUserId(), amount, "284567890123456789", "")).blockingFirst();
        }
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so the next test starts from its own.
        server.stop();
    }

    /**
     * Opens the order list and returns it only once the RecyclerView has at least one row. The
     * rows arrive asynchronously from the stub server, so reading them straight after setup could
     * find none.
     */
    private static Activity orderList() {
        Activity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        TestServer.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rv_order)).getChildCount() > 0);
        return list;
    }

    @Test
    public void collectedOrdersListNewestFirstAndOpenTheirDetail() {
        Activity list = orderList();
        RecyclerView rows = list.findViewById(R.id.rv_order);
        // Row 0 is the newest order: 567 shows as "￥ 5.67", with the list's currency sign and a
        // space before the amount.
        assertEquals("￥ 5.67", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("￥ 12.34", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString());

        // Opens the older 12.34 order. Its detail shows the plain amount without the currency
        // sign, along with the paid status.
        rows.getChildAt(1).performClick();
        Activity detail = TestServer.next();
        // The detail screen fetches the order itself, so the amount stays empty until that
        // response arrives.
        TestServer.waitUntil(() -> text(detail, R.id.tv_amount).length() > 0);
        assertEquals("12.34", text(detail, R.id.tv_amount));
        assertEquals("支付成功", text(detail, R.id.tv_pay_status));
    }

    @Test
    public void anInstalmentOrderShowsItsInstalmentsInItsDetail() throws Exception {
        // Creates a QR order for 12.00 yuan. Its bill id is what the detail screen is opened with
        // below.
        CreateQrcodeResponse qr = RxRetrofit.getInstance().getService().createQrcodeOrder(new CreateQrcodeRequest("1200")).blockingFirst().getData();
        // The stub server's test payer pays this QR code with fqNum 3, so the order carries an
        // instalment count.
        post("test/payer/pay", "{\"qrCode\": \"" + qr.getQrCode() + "\", \"payType\": \"4\", \"fqNum\": \"3\"}");
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("ORDER_NO", qr.getBillId())).setup().get();
        // fqNum 3 shows as "分3期". Waiting on it also waits for the detail to load.
        TestServer.waitUntil(() -> text(detail, R.id.tv_rate).equals("分3期"));
        assertEquals("分期详情", text(detail, R.id.tv_rate_title));
        // The instalment block must also be visible, not just filled.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_rate).getVisibility());
    }

    @Test
    public void refundWithTheRightCodeChangesTheOrderAndAWrongCodeIsRefused() throws Exception {
        // Opens the newest order, the 5.67 one, from the first row.
        orderList().<RecyclerView>findViewById(R.id.rv_order).getChildAt(0).performClick();
        Activity detail = TestServer.next();
        TestServer.waitUntil(() -> text(detail, R.id.tv_amount).length() > 0);
        detail.findViewById(R.id.tv_refund).performClick();
        Activity refund = TestServer.next();

        // SMS capture starts before the code is requested, so the code sent to the login phone can
        // be read back.
        SmsInbox.listen();
        refund.findViewById(R.id.tv_get_auth_code).performClick();
        TestServer.waitUntil(() -> SmsInbox.last("13800000001") != null);
        String right = SmsInbox.last("13800000001");
        EditText field = refund.findViewById(R.id.et_auth_code);
        // Picks a code that surely differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        field.setText(right.equals("000000") ? "111111" : "000000");
        refund.findViewById(R.id.tv_refund).performClick();
        TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("退款验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the refund screen open so it can be retried.
        assertFalse(refund.isFinishing());

        field.setText(right);
        refund.findViewById(R.id.tv_refund).performClick();
        TestServer.waitUntil(refund::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        // Hands the refund screen's OK result to the detail screen, which then reloads the order
        // and shows it as refunded.
        shadowOf(detail).receiveResult(refund.getIntent(), Activity.RESULT_OK, new Intent());
        TestServer.waitUntil(() -> text(detail, R.id.tv_pay_status).equals("已退款"));

        // A newly opened list shows the refunded 5.67 order in the first row, while the 12.34
        // order stays paid.
        Activity list = orderList();
        assertEquals("已退款", ((TextView) list.<RecyclerView>findViewById(R.id.rv_order).getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("支付成功", ((TextView) list.<RecyclerView>findViewById(R.id.rv_order).getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
    }
}
