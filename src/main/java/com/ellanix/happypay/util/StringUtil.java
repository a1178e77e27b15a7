package com.ellanix.happypay.util;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * The part at index after splitting text around every occurrence of separator (taken
     * literally), or "" when there is no such part.
     */
    public static String split(String text, String separator, int index) {
        String[] parts = text.split(Pattern.quote(separator));
        return index < parts.length ? parts[index] : "";
    }
}
