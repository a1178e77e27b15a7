package com.ellanix.happypay.activity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The auth codes the server replacement prints instead of sending them ("auth code for PHONE
 * (type T): CODE"), read back from System.out as a phone would read its SMS.
 */
final class SmsInbox {
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    static {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                PRINTED.write(b);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
                console.write(bytes, offset, length);
                PRINTED.write(bytes, offset, length);
            }
        }, true));
    }

    private SmsInbox() {
    }

    /** Starts reading (and forgets earlier codes); call before the code is asked for. */
    static void listen() {
        PRINTED.reset();
    }

    /** The last code sent to the phone, or null. */
    static String last(String phone) {
        String printed = new String(PRINTED.toByteArray(), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("auth code for " + phone + " \\(type [^)]*\\): (\\d{6})").matcher(printed);
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }
}
