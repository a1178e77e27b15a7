/*
 * One default-configured Gson, created once and handed to every caller.
 */
package com.ellanix.happypay.util;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
