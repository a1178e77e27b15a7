package com.ellanix.happypay.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One request as an endpoint sees it: the JSON body (an empty object when there is none) and the
 * query parameters.
 */
public class Call {
    private final JsonObject body;
    private final Map<String, String> query;
    private final byte[] raw;

    Call(JsonObject body, Map<String, String> query, byte[] raw) {
        this.body = body;
        this.query = query;
        this.raw = raw;
    }

    /**
     * The request body as sent (a multipart upload's parts, for instance).
     */
    public byte[] raw() {
        return raw;
    }

    public JsonObject body() {
        return body;
    }

    /**
     * The body's member as a string, or null when it is missing or null.
     */
    public String string(String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    public String query(String name) {
        return query.get(name);
    }
}
