package com.ellanix.happypay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.activity.HomeActivity;
import com.ellanix.happypay.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The downloaded APK that waited for the unknown-sources permission is installed when the settings
 * screen comes back with it granted, and not while it is still refused.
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
