package com.ellanix.happypay.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The endpoints by path, written as in ApiService's annotations (no leading "/", e.g.
 * "app/bssuser/login.do").
 */
public class Routes {
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public void add(String path, Endpoint endpoint) {
        if (endpoints.put(path, endpoint) != null) {
            throw new IllegalStateException("two endpoints for " + path);
        }
    }

    Endpoint find(String path) {
        return endpoints.get(path);
    }
}
