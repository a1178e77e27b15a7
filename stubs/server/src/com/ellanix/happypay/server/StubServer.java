/*
 * Serves the app's API from memory on the loopback address. The constructor loads ServerState from
 * the seed, has each endpoint class add its paths to one Routes table, and binds an HttpServer
 * whose single context sends every request to serve. serve strips the leading slash and looks the
 * path up. It parses a body starting with "{" as JSON (any other body leaves an empty object) and
 * passes body, decoded query and raw bytes to the endpoint as a Call. An ApiError becomes an
 * envelope with its code and message and null data; any other runtime exception is printed and
 * answered with HTTP 500.
 */
package com.ellanix.happypay.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's replacement, on loopback. Every reply is the app's BaseResponse envelope
 * {"code", "message", "data"}, code "0000" on success; an unknown path gets HTTP 404. Bytes that an
 * endpoint returns (the app update's APK) are sent as they are.
 * Seed accounts (stubs/server/data/seed.json), phone / password:
 * 13800000001 / 123456 boss (dutyId "3") of a merchant with a store, whose employees are
 * 13800000002 and 13800000003 / 654321; 13900000001 / 888888 boss of a merchant with no store.
 * Auth codes are not sent anywhere: they are printed here.
 */
public class StubServer {
    static final String SUCCESS = "0000";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Routes routes = new Routes();
    private final ServerState state;

    private StubServer(int port) throws IOException {
        state = ServerState.fromSeed();
        // One line per area; each area registers its own paths.
        AccountEndpoints.register(routes, state);
        RegionEndpoints.register(routes, state);
        HomeEndpoints.register(routes, state);
        OrderEndpoints.register(routes, state);
        WalletEndpoints.register(routes, state);
        ProfileEndpoints.register(routes, state);
        DeviceEndpoints.register(routes, state);
        ChannelEndpoints.register(routes, state);
        WxEndpoints.register(routes, state);
        SignupEndpoints.register(routes, state);
        PlateEndpoints.register(routes, state);
        StoreEndpoints.register(routes, state);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        state.address = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The in-memory data, for tests that need a state the seed does not hold.
     */
    public ServerState state() {
        return state;
    }

    /**
     * Starts on the port of base_url in src/main/res/values/server.xml, the address the app uses.
     */
    public static void main(String[] args) throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/server.xml")), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(xml);
        if (!matcher.find()) {
            throw new IllegalStateException("no base_url in server.xml");
        }
        int port = URI.create(matcher.group(1).trim()).getPort();
        start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Endpoint endpoint = routes.find(path);
        if (endpoint == null) {
            reply(exchange, 404, "{}");
            return;
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        if (text.trim().startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject envelope = new JsonObject();
        try {
            Object data = endpoint.handle(new Call(body, query(exchange.getRequestURI().getRawQuery()), raw));
            if (data instanceof byte[]) {
                reply(exchange, 200, "application/octet-stream", (byte[]) data);
                return;
            }
            if (data instanceof Unwrapped) {
                reply(exchange, 200, GSON.toJson(((Unwrapped) data).reply));
                return;
            }
            envelope.addProperty("code", SUCCESS);
            envelope.addProperty("message", "成功");
            envelope.add("data", GSON.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "{}");
            return;
        }
        reply(exchange, 200, GSON.toJson(envelope));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
