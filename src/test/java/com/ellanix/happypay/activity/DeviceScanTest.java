/*
 * Binds face devices and boxes by scanning their serials, and unbinds them by scanning the serial
 * again. The scanner refuses another serial, stays open, and accepts the right one after its
 * two-second delay. Each test gets a fresh stub server, logged in, with the camera granted and
 * added. Lists are checked by building fresh list screens, which load on open, or by
 * pull-to-refresh. A box's state is also read back through the app's Retrofit service. Store
 * picking and row reading come from DeviceCloudTest, and posts to the server and refresh come from
 * Forms.
 */
package com.ellanix.happypay.activity;

import static com.ellanix.happypay.activity.Forms.post;
import static com.ellanix.happypay.activity.Forms.refresh;
import static com.ellanix.happypay.activity.Forms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.DeviceRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.model.EllanixBoxStatusRequest;
import com.ellanix.happypay.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Face devices and boxes, bound and unbound through the scanner's device modes.
 * The screen is taller than Robolectric's default so that the scanner's frame lies inside the
 * camera preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class DeviceScanTest {
    /**
     * Server for the current test, replaced in each setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Scan.addCamera();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Binds the scanned serial on the confirm screen the scanner opens, to the first store. */
    private static void scanAndBind(Activity list, String serial) throws Exception {
        list.findViewById(R.id.ll_bind).performClick();
        CaptureActivity capture = (CaptureActivity) TestServer.next();
        Scan.code(capture, serial);
        // Unlike the speaker flow, no result is relayed: the scanner opens the confirm screen
        // itself.
        Activity confirm = TestServer.next();
        // The scanner finishes once it has opened the confirm screen.
        assertTrue(capture.isFinishing());
        // Here the serial sits in a plain text view, not an edit field as on the speaker screen.
        assertEquals(serial, text(confirm, R.id.tv_sn));
        DeviceCloudTest.pickStore(confirm, 0);
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Only the confirm screen closing is checked here; each caller checks the list itself.
        TestServer.waitUntil(confirm::isFinishing);
    }

    /**
     * Unbinds from the confirm screen: another code is refused by the scanner, which then scans
     * again, and the same one unbinds.
     */
    private static void unbindByScan(Activity confirm, String other, String serial) throws Exception {
        // This unbind starts the scanner instead of a confirm dialog, and the device's own code
        // must be scanned.
        confirm.findViewById(R.id.tv_unbind).performClick();
        CaptureActivity capture = (CaptureActivity) TestServer.next();
        Scan.code(capture, other);
        // The refusal toast names the mismatch, and the scanner stays open for another try.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("的机器sn码和此sn码不匹配"));
        assertFalse(capture.isFinishing());

        // Moves two seconds on, so that the scanner takes the next code.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);        // the scanner's delay on the main looper
        Scan.code(capture, serial);
        // The matching serial unbinds the device and closes the scanner.
        TestServer.waitUntil(capture::isFinishing);
    }

    @Test
    public void aFaceDeviceIsScannedBoundListedAndUnboundByItsCode() throws Exception {
        Activity list = Robolectric.buildActivity(DeviceFaceActivity.class, new Intent()).setup().get();
        // This serial can be bound by this merchant; serial FD2026000003 in the test below cannot.
        scanAndBind(list, "FD2026000002");

        // The list reloads on open; no one has logged in on the new device yet, so it can't be opened.
        Activity listed = Robolectric.buildActivity(DeviceFaceActivity.class, new Intent()).setup().get();
        RecyclerView devices = listed.findViewById(R.id.rv_device);
        // One row appears once the fresh screen has loaded.
        TestServer.waitUntil(() -> devices.getChildCount() == 1);
        assertEquals("幸福便利店（天河店）", DeviceCloudTest.row(devices, 0, R.id.tv_store_name));
        assertEquals("暂无登录", DeviceCloudTest.row(devices, 0, R.id.tv_login_name));
        devices.getChildAt(0).performClick();
        // With nobody logged in, tapping the row only shows a toast.
        assertEquals("该设备暂未被登录", ShadowToast.getTextOfLatestToast());

        // An employee logs in on the device; the list is pulled.
        post("test/device/login", "{\"sn\": \"FD2026000002\", \"phone\": \"13800000003\"}");
        // Calls the refresh listener directly, so the same screen reloads without being rebuilt.
        refresh(listed.findViewById(R.id.srl_refresh));
        // The login column now shows the employee's name and phone.
        TestServer.waitUntil(() -> "张伟（13800000003）".equals(DeviceCloudTest.row(devices, 0, R.id.tv_login_name)));
        devices.getChildAt(0).performClick();
        Activity confirm = TestServer.next();
        assertEquals("FD2026000002", text(confirm, R.id.tv_sn));
        confirm.findViewById(R.id.ll_login_record).performClick();
        // The login-record screen gets the device's id, 40002 in the server's data; 0 would mean
        // the extra is missing.
        assertEquals(40002, TestServer.next().getIntent().getIntExtra("DEVICE_ID", 0));

        // A different face device's code is refused before the device's own code unbinds it.
        unbindByScan(confirm, "FD2026000001", "FD2026000002");
        Activity reopened = Robolectric.buildActivity(DeviceFaceActivity.class, new Intent()).setup().get();
        // isShown also requires every ancestor to be visible, so the empty label must really be on
        // screen.
        TestServer.waitUntil(() -> reopened.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void aFaceDeviceOfAnotherMerchantIsRefusedAtTheScan() throws Exception {
        Activity list = Robolectric.buildActivity(DeviceFaceActivity.class, new Intent()).setup().get();
        list.findViewById(R.id.ll_bind).performClick();
        CaptureActivity capture = (CaptureActivity) TestServer.next();
        // Refused at the scan itself, before any confirm screen opens.
        Scan.code(capture, "FD2026000003");
        TestServer.waitUntil(() -> "该设备已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        // The scanner stays open after the refusal.
        assertFalse(capture.isFinishing());
    }

    @Test
    public void aBoxIsScannedBoundWithItsProductListedAndUnboundByItsCode() throws Exception {
        Activity list = Robolectric.buildActivity(DeviceIntelligentBoxActivity.class, new Intent()).setup().get();
        RecyclerView devices = list.findViewById(R.id.rv_device);
        scanAndBind(list, "BX2026000001");
        // Event 167 reloads the list.
        TestServer.waitUntil(() -> devices.getChildCount() == 1);
        assertTrue(DeviceCloudTest.row(devices, 0, R.id.tv_device_name).contains("BX2026000001"));

        devices.getChildAt(0).performClick();
        Activity confirm = TestServer.next();
        // The box's instalment product comes from the server.
        assertEquals("花呗分期（3期免息）", text(confirm, R.id.tv_bind_stage_product));
        assertEquals("幸福便利店（天河店）", text(confirm, R.id.tv_bind_store));
        // A different box's code is refused before this box's own code unbinds it.
        unbindByScan(confirm, "BX2026000002", "BX2026000001");
        Activity reopened = Robolectric.buildActivity(DeviceIntelligentBoxActivity.class, new Intent()).setup().get();
        TestServer.waitUntil(() -> reopened.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void anEllanixBoxIsBoundWithItsProductAndUnboundByItsCode() throws Exception {
        // Built directly with the extras of the bind path, so no scanner is involved.
        Activity confirm = Robolectric.buildActivity(ConfirmEllanixBoxActivity.class, new Intent()
                .putExtra("FROM", "FROM_BIND_ELLANIX_BOX").putExtra("BOX_SN", "QB2026000001")).setup().get();
        // The box's product loads after the screen opens, so the test waits for it.
        TestServer.waitUntil(() -> "花呗分期（3期免息）".equals(text(confirm, R.id.tv_bind_stage_product)));
        // Row 1 is the second store, which the read-back below must show.
        DeviceCloudTest.pickStore(confirm, 1);
        confirm.findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(confirm::isFinishing);

        // Reads the bound box back through the device-list call made with 13; its first entry is
        // the box just bound.
        DeviceResponse box = RxRetrofit.getInstance().getService().deviceList(new DeviceRequest(13)).blockingFirst().getData().get(0);
        assertEquals("幸福便利店（越秀店）", box.getOgName());
        assertEquals("花呗分期（3期免息）", box.getFqShowName());
        // Edit mode gets the DeviceResponse read above as BOX_INFO.
        Activity edit = Robolectric.buildActivity(ConfirmEllanixBoxActivity.class, new Intent()
                .putExtra("FROM", "UPDATE_ELLANIX_BOX").putExtra("BOX_INFO", box)).setup().get();
        unbindByScan(edit, "QB2026000002", "QB2026000001");
        // After the unbind, the server reports status 0 for the box.
        assertEquals(0, RxRetrofit.getInstance().getService().ellanixBoxStatus(new EllanixBoxStatusRequest("QB2026000001"))
                .blockingFirst().getData().getStatus());
    }
}
