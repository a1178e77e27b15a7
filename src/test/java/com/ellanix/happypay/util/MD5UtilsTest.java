/*
 * Checks that StringMD5 returns the 32-character lower-case hex digest.
 */
package com.ellanix.happypay.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5UtilsTest {

    @Test
    public void stringMD5IsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.StringMD5("123456"));
    }
}
