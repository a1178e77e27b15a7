/*
 * Checks what a LoginRequest serializes to with Gson: for the password type the password field
 * holds MD5 applied twice, first to the password and then to that hash followed by the password,
 * while the auth-code type sends the code unchanged and serializes logintype as "2".
 */
package com.ellanix.happypay.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ellanix.happypay.util.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRequestTest {

    /** A password login sends MD5(MD5(p) + p); an auth-code login sends the code as typed. */
    @Test
    public void onlyThePasswordTypeIsHashed() {
        Gson gson = new Gson();
        // Reading the Gson tree shows the fields exactly as they would go out in the request body.
        JsonObject pwd = gson.toJsonTree(new LoginRequest("13800000001", "123456", LoginRequest.LOGIN_TYPE_PWD)).getAsJsonObject();
        assertEquals(MD5Utils.StringMD5(MD5Utils.StringMD5("123456") + "123456"), pwd.get("password").getAsString());
        JsonObject code = gson.toJsonTree(new LoginRequest("13800000001", "483920", LoginRequest.LOGIN_TYPE_AUTH_CODE)).getAsJsonObject();
        assertEquals("483920", code.get("password").getAsString());
        assertEquals("2", code.get("logintype").getAsString());
    }
}
