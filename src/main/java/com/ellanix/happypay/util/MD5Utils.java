/*
 * Hashes a string with MD5 and renders the digest as hex text.
 */
package com.ellanix.happypay.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * The MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String StringMD5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives 0 to 255, and %02x pads to two digits, so byte 10 gives "0a" and
                // the 16 digest bytes give 32 digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is unexpected and is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
