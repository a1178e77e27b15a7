/*
 * Drives money collection end to end, from the amount screen through the scanner or the merchant's
 * QR page to the result screen. Each test gets its own stub server, logged in as one merchant,
 * with camera permission granted and a camera added before any scanner opens. Steps that wait on
 * the server use TestServer's wait and idle helpers instead of checking at once. A test can change
 * server state first, such as a vendor's flag, to steer which branch the app takes.
 */
package com.ellanix.happypay.activity;

import static com.ellanix.happypay.activity.Forms.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.CreateQrcodeResponse;
import com.ellanix.happypay.model.OrderDetailRequest;
import com.ellanix.happypay.model.OrderDetailResponse;
import com.ellanix.happypay.server.ServerState;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.widget.CustomDialog;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Collecting money: amount → scanner → the customer's payment code, or the QR the
 * customer pays → PayResultActivity with the server's order.
 */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: on the default 320x470dp one the 240dp scan frame runs off the bottom.
@Config(qualifiers = "w360dp-h640dp")
public class CollectMoneyTest {
    /**
     * Server for the current test: started in setUp and stopped in tearDown, so no test sees
     * another's bindings or orders.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001", "123456");
        // Granted up front so the scanner opened later does not stop at a permission request
        // before it can show the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Scan.addCamera();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a server left running cannot answer the next test.
        server.stop();
    }

    /** Types the amount and taps collect; returns the scanner it opens. */
    private CaptureActivity openScanner(String amount) {
        // setup() takes the screen through create, start and resume, so its views exist before the
        // fields are typed into.
        Activity screen = Robolectric.buildActivity(AssembleCollectionActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("午餐");
        screen.findViewById(R.id.tv_collect).performClick();
        // The cast fails if the tap opened anything but the scanner, for example when the amount
        // was refused.
        return (CaptureActivity) TestServer.next();
    }

    @Test
    public void scannedPaymentCodeEndsOnPayResult() throws Exception {
        CaptureActivity scanner = openScanner("12.34");
        // The scanner's texts must not hold two "null" lines, which is what an amount and comment
        // that never reached it would show.
        assertFalse(TestServer.texts(scanner).contains("null\nnull"));
        // An 18-digit numeric code; this test proves it is taken as a customer's payment code,
        // since the flow ends on the result screen.
        Scan.code(scanner, "134567890123456789");

        Activity result = TestServer.next();
        assertEquals(PayResultActivity.class, result.getClass());
        // "12.34" already has two decimals, so it comes back unchanged.
        assertEquals("12.34", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_pay_status)).getText().toString());
    }

    @Test
    public void aCodeThatIsNoPaymentCodeIsRefusedAndTheScannerScansAgain() throws Exception {
        // Typed as "5" with no decimals; the result screen later shows it as "5.00".
        CaptureActivity scanner = openScanner("5");
        // A URL is no payment code, so the scanner answers with a toast and stays open.
        Scan.code(scanner, "https://shop.example/item/1");
        TestServer.waitUntil(() -> "请扫描顾客的付款码".equals(ShadowToast.getTextOfLatestToast()));
        // Moves 2.5 s of looper time on, so that the scanner's delay before it scans again has run
        // out before the second code.
        TestServer.idleFor(2500);
        Scan.code(scanner, "284567890123456789");
        // The second, valid code still carries the amount typed before the refused one.
        assertEquals("5.00", ((TextView) TestServer.next().findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void aMerchantWithNoChannelIsOfferedOneAndMayScanAgain() throws Exception {
        // With guestFlag set on vendor 20001, the scan below ends in the dialog offering a channel
        // instead of in a payment.
        ServerState.find(server.state().vendors, "id", "20001").addProperty("guestFlag", "1");
        CaptureActivity scanner = openScanner("5");
        Scan.code(scanner, "284567890123456789");
        // The dialog comes only after the server answers the scan, so the test waits for it.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("请先开通收单通道", ((TextView) offer.findViewById(R.id.tv_message)).getText().toString());
        offer.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();                            // the dialog's dismiss listener
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);        // the scanner's delay on the main looper
        Scan.code(scanner, "284567890123456789");
        // The second scan must raise a new dialog, not find the old one, which shows the scanner
        // really scanned again after the cancel.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog() != offer);
    }

    @Test
    public void qrOrderEndsOnPayResultOncePaid() throws Exception {
        // "8.8" is shown as "8.80" on the result screen.
        CaptureActivity scanner = openScanner("8.8");
        scanner.findViewById(R.id.tv_customer_scan_me).performClick();
        Activity qrPage = TestServer.next();
        assertEquals(AssembleQrcodeActivity.class, qrPage.getClass());
        // The QR created by the server for this amount; its code is what the customer pays below.
        CreateQrcodeResponse qr = qrPage.getIntent().getParcelableExtra("ASSEMBLE_QRCODE");

        TestServer.idleFor(2500);
        // peekNextStartedActivity leaves the queue as it is. After 2.5 s with nothing paid, the QR
        // page must not have started a result screen.
        assertNull("paid before the customer paid", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Pays the QR from outside the app through the server's test path, with pay type 4 and 6
        // instalments. The QR page then moves on by itself.
        post("test/payer/pay", "{\"qrCode\":\"" + qr.getQrCode() + "\", \"payType\": \"4\", \"fqNum\": \"6\"}");

        Activity result = TestServer.next();
        assertEquals(PayResultActivity.class, result.getClass());
        assertEquals("8.80", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
        // Paid in Huabei instalments: they show in the rate row.
        assertEquals("分6期", ((TextView) result.findViewById(R.id.tv_rate)).getText().toString());
        // The instalment text is only seen if its row is visible too.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_rate).getVisibility());
    }

    @Test
    public void emptyAmountIsRefused() {
        // The amount field is left empty.
        Activity screen = Robolectric.buildActivity(AssembleCollectionActivity.class).setup().get();
        screen.findViewById(R.id.tv_collect).performClick();
        // Runs what the click posted to the main looper, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的收款金额", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returning null means the refused amount opened no scanner.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void payResultOfAnOrderWithAPacketLinksToRedPackets() {
        // Loads a known order straight through the app's order-detail call. blockingFirst waits
        // for the reply on the test thread, so the result screen can be opened on that order
        // directly.
        OrderDetailResponse order = RxRetrofit.getInstance().getService()
                .orderDetail(new OrderDetailRequest("HP20260101000001")).blockingFirst().getData();
        Activity result = Robolectric.buildActivity(PayResultActivity.class,
                new Intent().putExtra("ORDER_DETAIL", order)).setup().get();
        // This order has a red packet, so its row is shown.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_red_package).getVisibility());
        result.findViewById(R.id.iv_receive_red_package).performClick();
        // The tap must start the red-packet screen, checked through the class name of the started
        // intent.
        assertEquals(RedPackageActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
