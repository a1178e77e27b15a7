/*
 * Tests the device menu, the cloud speaker and printer lists, the store picker and the switch of
 * the current store. Each test runs against a stub server started and logged in for it. Screens
 * that return a result are answered by hand: answer waits for the started screen to finish, then
 * hands its result code and intent to the caller. pickStore and row are also used by
 * DeviceScanTest. bindChangeUnbind runs one device through bind, store change and unbind, and
 * checks the list after each step.
 */
package com.ellanix.happypay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device menu, cloud speakers and printers, the store picker, and the store switch.
 * The screen is taller than Robolectric's default so that the scanner's frame lies inside the
 * camera preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class DeviceCloudTest {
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

    /** Runs the started screen and hands its result back to the screen that started it. */
    static Activity answer(Activity caller, Activity started) {
        // Finishing is the point where the started screen's result code and intent are final.
        TestServer.waitUntil(started::isFinishing);
        // The started screen's own intent is passed as the request, so Robolectric can match the
        // result to the request the caller made.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // Leaves the caller 100 ms to act on the result, such as reloading a list from the server.
        TestServer.idleFor(100);
        // Returns the caller for chaining; the calls in this file ignore it.
        return caller;
    }

    /** Opens the store picker from the confirm screen and taps the store at row. */
    static void pickStore(Activity confirm, int row) {
        // The store row opens the store picker.
        confirm.findViewById(R.id.ll_bind_store).performClick();
        Activity picker = TestServer.next();
        RecyclerView stores = picker.findViewById(R.id.rv_store);
        // This merchant has two stores. Waiting for both rows means the list has loaded, so row 0
        // is the first store and row 1 the second.
        TestServer.waitUntil(() -> stores.getChildCount() == 2);
        stores.getChildAt(row).performClick();
        // The chosen store reaches the confirm screen only through the result handed back here.
        answer(confirm, picker);
    }

    static String row(RecyclerView list, int row, int id) {
        // Reads from a laid-out child, so the row must be on screen; positions here are child
        // indexes, not adapter positions.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Scan-bind to the first store, change to the second, unbind: the list follows each step. */
    private void bindChangeUnbind(Activity list, String serial, Runnable whileBound) throws Exception {
        RecyclerView devices = list.findViewById(R.id.rv_device);
        // Precondition: nothing of this kind is bound yet, so the empty label is showing.
        TestServer.waitUntil(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.ll_bind).performClick();
        CaptureActivity capture = (CaptureActivity) TestServer.next();
        Scan.code(capture, serial);
        // The speaker and printer scanners return the serial to the list, which then opens the
        // confirm screen; this is why the result is relayed here.
        answer(list, capture);
        Activity confirm = TestServer.next();
        // The scanned serial arrives filled in.
        assertEquals(serial, ((EditText) confirm.findViewById(R.id.et_sn)).getText().toString());
        pickStore(confirm, 0);
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Relaying the confirm screen's result makes the list load the new device, which the wait
        // below then checks.
        answer(list, confirm);
        TestServer.waitUntil(() -> devices.getChildCount() == 1);
        assertTrue(row(devices, 0, R.id.tv_device_name).contains(serial));
        assertEquals("幸福便利店（天河店）", row(devices, 0, R.id.tv_store_name));
        // Extra checks run here while the device is bound.
        whileBound.run();

        // Tapping a bound row opens the confirm screen again, this time to change the device.
        devices.getChildAt(0).performClick();
        confirm = TestServer.next();
        pickStore(confirm, 1);
        confirm.findViewById(R.id.tv_confirm).performClick();
        answer(list, confirm);
        // The same row now shows the second store.
        TestServer.waitUntil(() -> "幸福便利店（越秀店）".equals(row(devices, 0, R.id.tv_store_name)));

        devices.getChildAt(0).performClick();
        confirm = TestServer.next();
        // Unbinding asks first; the dialog's positive button confirms it.
        confirm.findViewById(R.id.tv_unbind).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answer(list, confirm);
        // The list returns to empty and shows its label again.
        TestServer.waitUntil(() -> devices.getChildCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aScannedSpeakerIsBoundCountedMovedAndUnbound() throws Exception {
        // The device menu opens from the home tab's device tile.
        Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.ll_device).performClick();
        Activity menu = TestServer.next();
        TextView count = menu.findViewById(R.id.tv_cloud_audio_quantity);
        // "无" is the count while no speaker is bound; it is loaded from the server, so the test
        // waits for it.
        TestServer.waitUntil(() -> "无".equals(count.getText().toString()));
        menu.findViewById(R.id.ll_device_cloud_audio).performClick();
        Activity list = TestServer.next();
        bindChangeUnbind(list, "YY2026000001", () -> {
            // While bound, the menu opened again counts it.
            Activity again = Robolectric.buildActivity(DeviceManageActivity.class, new Intent()).setup().get();
            // A menu built anew loads the count again and must read one.
            TestServer.waitUntil(() -> "1台".equals(((TextView) again.findViewById(R.id.tv_cloud_audio_quantity)).getText().toString()));
        });
    }

    @Test
    public void aScannedPrinterIsBoundMovedAndUnbound() throws Exception {
        // Printers have no count on the menu, so nothing is checked while bound.
        bindChangeUnbind(Robolectric.buildActivity(DeviceCloudPrinterActivity.class, new Intent()).setup().get(), "DY2026000001", () -> {
        });
    }

    @Test
    public void aSpeakerOfAnotherMerchantIsRefused() {
        Activity list = Robolectric.buildActivity(DeviceCloudAudioActivity.class, new Intent()).setup().get();
        // Binds an existing speaker by typing its serial instead of scanning it.
        list.findViewById(R.id.tv_bind_old_audio).performClick();
        Activity confirm = TestServer.next();
        ((EditText) confirm.findViewById(R.id.et_sn)).setText("YY2026000002");
        pickStore(confirm, 0);
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The server refuses a serial that another merchant has bound, and the refusal shows as a
        // toast.
        TestServer.waitUntil(() -> "该设备已被其他商户绑定".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm screen stays open, so the serial can be changed and sent again.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void switchingTheCurrentStoreChangesHomesStoreAndFigures() throws Exception {
        // The controller is kept so that home can be paused and resumed around the picker's
        // result.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        TextView store = home.get().findViewById(R.id.tv_current_store);
        TextView money = home.get().findViewById(R.id.tv_today_money);
        // Today's takings for the first store arrive from the server after setup.
        TestServer.waitUntil(() -> "32.5元".equals(money.getText().toString()));
        assertEquals("幸福便利店（天河店）", store.getText().toString());

        store.performClick();
        Activity picker = TestServer.next();
        RecyclerView stores = picker.findViewById(R.id.rv_store);
        TestServer.waitUntil(() -> stores.getChildCount() == 2);
        // The current store is marked as selected in the picker.
        assertEquals(View.VISIBLE, stores.getChildAt(0).findViewById(R.id.tv_selected).getVisibility());
        stores.getChildAt(1).performClick();
        TestServer.waitUntil(picker::isFinishing);
        home.pause();
        // The result arrives while home is paused and home is resumed afterwards, as when it
        // returns to the foreground.
        answer(home.get(), picker);
        home.resume();

        assertEquals("幸福便利店（越秀店）", store.getText().toString());
        // The second store has no takings today, so the figure falls to "0.0元".
        TestServer.waitUntil(() -> "0.0元".equals(money.getText().toString()));
        // The switch is kept in the locally stored login info.
        assertEquals(30002, UserUtils.getLoginInfo().getUserAtStore().getStoreId());
        // A fresh login gets the second store back too, so the switch also reached the server.
        assertEquals(30002, TestServer.login("13800000001", "123456").getUserAtStore().getStoreId());
    }
}
