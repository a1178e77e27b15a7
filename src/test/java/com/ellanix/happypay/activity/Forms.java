package com.ellanix.happypay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers shared by the activity tests: the sign-up forms (PassageActivityTest, SignupTest,
 * WxRegisterTest) and the calls of parties outside the app to the stub server.
 */
final class Forms {

    private Forms() {
    }

    /** Grants camera and storage, and writes the album's photo (a 64 x 48 JPEG) to the cache. */
    static File photo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "shot.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return photo;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Hands the result of the started screen back to the screen that started it. */
    static void returnTo(Activity caller, Activity started) {
        Shadows.shadowOf(caller).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(),
                Shadows.shadowOf(started).getResultIntent());
    }

    static void refresh(Activity passage) throws Exception {
        refresh((SwipeRefreshLayout) passage.findViewById(R.id.srl_refresh));
    }

    /** Pulls to refresh, as a swipe would. */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Taps the slot, then 相册, and answers the album's pick with the photo. */
    static void album(Activity screen, int slot, File photo) {
        screen.findViewById(slot).performClick();
        ArrayList<View> album = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        Intent gallery = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Shadows.shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The channel's row in the channel list, once the list has loaded. */
    static View row(Activity passage, String name) {
        RecyclerView rows = passage.findViewById(R.id.rl_passage);
        View[] found = new View[1];
        TestServer.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (name.equals(text(rows.getChildAt(i), R.id.tv_passage_name))) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the row of the list of the picker the screen has just started, and hands its answer back. */
    static void pick(Activity screen, int list, int position) {
        Activity picker = TestServer.next();
        RecyclerView rows = picker.findViewById(list);
        TestServer.waitUntil(() -> rows.getChildCount() > position);
        rows.getChildAt(position).performClick();
        assertTrue(picker.isFinishing());
        returnTo(screen, picker);
    }

    /** Asks for the SMS code sent to the phone and types it into the screen's code field. */
    static void authCode(Activity screen, String phone) {
        SmsInbox.listen();
        screen.findViewById(R.id.tv_get_auth_code).performClick();
        TestServer.waitUntil(() -> SmsInbox.last(phone) != null);
        type(screen, R.id.et_auth_code, SmsInbox.last(phone));
    }

    /** The photo as the upload endpoints take it, named photo.jpg. */
    static MultipartBody.Part part(File photo) {
        return MultipartBody.Part.createFormData("file", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), photo));
    }

    /** The acquirer's answer, sent to the server's review endpoint; returns the reply. */
    static String post(String json) throws Exception {
        return post("test/review", json);
    }

    /** A party outside the app, sent to the server's test/ path; returns the reply. */
    static String post(String path, String json) throws Exception {
        return call(new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.base_url) + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build());
    }

    /** A party outside the app opening the url (e.g. a sign url); returns the reply. */
    static String get(String url) throws Exception {
        return call(new Request.Builder().url(url).build());
    }

    /** Sends the request, which the server must answer with 200 (API errors come in a 200 envelope); returns the reply. */
    static String call(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertEquals(body, 200, response.code());
            return body;
        }
    }
}
