package com.ellanix.happypay.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.activity.HomeActivity;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.ErrorMessageFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * The update from the dialog downloads the APK the server names and refuses it when it is not signed
 * as the installed app; the downloaded APK that waited for the unknown-sources permission is
 * installed when the settings screen comes back with it granted, and not while it is still refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentInstallTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void updateFromTheDialogDownloadsTheServersApkAndRefusesItUnsigned() throws Exception {
        server.state().appVersion.addProperty("vercode", "27");
        TestServer.registerDownloadService();
        TestServer.login("13800000001", "123456");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = controller.get();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_download) != null);   // the update dialog, not another
        Dialog update = ShadowDialog.getLatestDialog();
        // Back in the app while the dialog shows: no second one comes.
        controller.pause().resume();
        TestServer.idleFor(2000);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == update || !shown.isShowing() || shown.findViewById(R.id.tv_download) == null);
        }
        TextView download = update.findViewById(R.id.tv_download);
        download.performClick();
        TestServer.waitUntil(() -> "安装".contentEquals(download.getText()));
        // Once downloaded, the dialog can be closed again.
        assertTrue(update.findViewById(R.id.tv_cancel).isEnabled());
        File apk = new File(home.getExternalCacheDir(), "apk/happyPay.apk");
        try (InputStream served = getClass().getResourceAsStream("/happyPay.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }

        // Robolectric reports no signatures for an archive (see the README), as a device does for
        // this unsigned one, so the check refuses it.
        download.performClick();
        assertEquals(ErrorMessageFactory.create("9999"), ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
        assertEquals(home.getString(R.string.redownload), download.getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void keptDownloadInstallsOnceThePermissionIsGranted() throws Exception {
        TestServer.login("13800000001", "123456");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment fragment = ((HomeActivity) home).getSupportFragmentManager().getFragments().get(0);
        File apk = new File(home.getExternalCacheDir(), "happypay.apk");
        Field file = HomeFragment.class.getDeclaredField("file");
        file.setAccessible(true);
        file.set(fragment, apk);
        shadowOf(home).getNextStartedActivity();

        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(false);
        fragment.onActivityResult(0xf6f6, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        fragment.onActivityResult(0xf6f6, Activity.RESULT_CANCELED, null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
