/*
 * Runs under App so App.getInstance() supplies a context, then follows one login round trip:
 * logged out at the start, saveLoginInfo stores the response as JSON under LOGIN_INFO in shared
 * preferences, getLoginInfo parses it back, isLogin turns true, and clearLoginInfo turns it false
 * again.
 */
package com.ellanix.happypay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ellanix.happypay.base.App;
import com.ellanix.happypay.model.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class UserUtilsTest {

    @Test
    public void savedLoginInfoIsReadBackFromPreferencesUntilCleared() {
        // Robolectric starts each test with empty preferences, so nothing is saved yet.
        assertFalse(UserUtils.isLogin());
        LoginResponse saved = GsonUtil.getInstance().fromJson(
                "{\"userInfo\":{\"phone\":\"13912345678\"}}", LoginResponse.class);

        UserUtils.saveLoginInfo(saved);

        // The stored string holds the phone, which shows the response was written as text.
        assertTrue(((String) SharedPreferencesUtils.get(App.getInstance(), "LOGIN_INFO", "")).contains("13912345678"));
        LoginResponse read = UserUtils.getLoginInfo();
        // A different object shows getLoginInfo parsed the stored JSON rather than returning the
        // saved reference.
        assertNotSame(saved, read);
        assertEquals("13912345678", read.getUserInfo().getPhone());
        assertTrue(UserUtils.isLogin());

        // After clearing, isLogin is false again.
        UserUtils.clearLoginInfo();
        assertFalse(UserUtils.isLogin());
    }
}
