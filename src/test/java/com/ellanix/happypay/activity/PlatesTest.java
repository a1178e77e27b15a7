/*
 * Tests the plate list, the soft POS list and the super QR code screen against the stub server.
 * Each test logs in and sets up camera permission and a camera for Scan. A plate is bound by
 * tapping bind, which opens the scanner; Scan then shows it the plate URL. A known key leads to a
 * confirm screen, where picking a store completes the binding. The super QR test reads the code
 * back from the shown bitmap with ZXing, pays to it over HTTP as a customer, and opens the screen
 * again to list that trade.
 */
package com.ellanix.happypay.activity;

import static com.ellanix.happypay.activity.Forms.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.server.StubServer;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The super QR code and its trades, QR plates, soft POS.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatesTest {
    /**
     * A scanned plate carries this address with the plate key appended to it.
     */
    private static final String PLATE_URL = "https://api.payvendor.example/materialcode/pay?key=";
    /**
     * The scanner tests run on a taller screen: on the default one the plate mode's texts push the
     * crop frame past the bottom of the 320x240 preview, so Scan cannot place the code inside it.
     */
    private static final String TALL = "w360dp-h800dp";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001", "123456");
        // Camera permission and a camera must both be present before any scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Scan.addCamera();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the text of one view in the given row, using the helper shared with DeviceCloudTest.
     */
    private static String row(RecyclerView list, int row, int id) {
        return DeviceCloudTest.row(list, row, id);
    }

    /** The plate list's bind button, to the scanner showing the plate of this key. */
    private static CaptureActivity scanPlate(Activity plates, String key) throws Exception {
        // Bind opens the scanner, and Scan.code then presents PLATE_URL plus the key to it.
        plates.findViewById(R.id.tv_bind).performClick();
        CaptureActivity capture = (CaptureActivity) TestServer.next();
        Scan.code(capture, PLATE_URL + key);
        return capture;
    }

    @Test
    @Config(qualifiers = TALL)
    public void anIssuedPlateIsScannedBoundAndListed() throws Exception {
        Activity plates = Robolectric.buildActivity(DeviceQrcodeActivity.class, new Intent()).setup().get();
        RecyclerView list = plates.findViewById(R.id.rv_device);
        // The list starts empty, so the plate bound below becomes its only row.
        TestServer.waitUntil(() -> plates.findViewById(R.id.tv_empty).isShown());

        CaptureActivity capture = scanPlate(plates, "PL2026000001");
        // A known key closes the scanner and opens the confirm screen for that serial.
        TestServer.waitUntil(capture::isFinishing);
        Activity confirm = TestServer.next();
        assertEquals("PL2026000001", ((TextView) confirm.findViewById(R.id.tv_sn)).getText().toString());
        // The stage product loads after the screen opens, so the test waits for it rather than
        // reading it at once.
        TestServer.waitUntil(() -> "花呗分期（3期免息）".equals(((TextView) confirm.findViewById(R.id.tv_bind_stage_product)).getText().toString()));
        // Picks the store in row 1 of the store picker.
        DeviceCloudTest.pickStore(confirm, 1);
        confirm.findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(confirm::isFinishing);

        TestServer.waitUntil(() -> list.getChildCount() == 1);
        // The row title wraps the key in full-width parentheses. The store line joins the store
        // name and the product with two spaces.
        assertEquals("收款码牌（PL2026000001）", row(list, 0, R.id.tv_device_name));
        assertEquals("幸福便利店（越秀店）  花呗分期（3期免息）", row(list, 0, R.id.tv_store_name));
    }

    @Test
    @Config(qualifiers = TALL)
    public void aPlateOfAnUnknownKeyIsRefused() throws Exception {
        Activity plates = Robolectric.buildActivity(DeviceQrcodeActivity.class, new Intent()).setup().get();
        CaptureActivity capture = scanPlate(plates, "PL2026999999");
        // An unknown key only shows a toast: the scanner stays open and no other screen starts.
        TestServer.waitUntil(() -> "无效的收款码牌".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPosIsUnboundFromTheList() {
        Activity pos = Robolectric.buildActivity(DeviceSoftwareActivity.class, new Intent()).setup().get();
        RecyclerView list = pos.findViewById(R.id.rv_device);
        // The list holds two POS rows at first.
        TestServer.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("幸福便利店（越秀店）", row(list, 0, R.id.tv_store_name));

        // Unbinding asks for confirmation. Pressing OK removes the first row and leaves the other
        // device.
        list.getChildAt(0).findViewById(R.id.tv_unbind).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("软POS（13800000003）", row(list, 0, R.id.tv_device_name));
    }

    @Test
    public void theSuperQrCodeShowsItsCodeAndTheTradesPaidToIt() throws Exception {
        Activity screen = Robolectric.buildActivity(SuperQrcodeActivity.class, new Intent()).setup().get();
        ImageView code = screen.findViewById(R.id.iv_qrcode);
        TestServer.waitUntil(() -> code.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Holds one int per pixel. getPixels fills it row by row with a stride of the bitmap
        // width, the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader the image holds nothing but the code, so it does not
        // search for the code in a larger scene. The decoded text is the payment URL.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();

        // The customer's wallet pays 12.50 yuan to the scanned code.
        assertTrue(call(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"amount\":\"1250\",\"buyerLogonId\":\"buyer@example.com\"}"))
                .build()).contains("\"payStatus\":\"1\""));

        // A new screen instance loads the trades again, now including the payment: 1250 shows as
        // 12.50, next to the payer's logon id.
        Activity again = Robolectric.buildActivity(SuperQrcodeActivity.class, new Intent()).setup().get();
        RecyclerView trades = again.findViewById(R.id.rv_order);
        TestServer.waitUntil(() -> trades.getChildCount() == 1);
        assertEquals("12.50", row(trades, 0, R.id.tv_amount));
        assertEquals("buyer@example.com", row(trades, 0, R.id.tv_phone));
    }
}
