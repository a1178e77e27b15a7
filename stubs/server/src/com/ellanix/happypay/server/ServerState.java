package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's data, in memory: loaded from seed.json at start, then changed only by requests.
 * Records are JSON objects; each keeps the ids that join it to others (a user's vendorId and
 * storeId, a store's vendorId).
 */
public class ServerState {
    public final JsonArray vendors;
    public final JsonArray users;
    public final JsonArray stores;
    public final JsonArray provinces;
    /**
     * Orders, newest last: {outTradeNo, vendorId, storeId, userId, amount (yuan, a string),
     * payStatus ("1" paid, as QueryOrderResponseBody), createDate "yyyy-MM-dd HH:mm:ss", payType}.
     * Collecting money adds them; today's figures and the last trades are read from them.
     * OrderEndpoints also keeps tradeNo, remark, qrCode (QR orders), buyerLogonId and, once
     * refunded, payStatus "9" with refunded true.
     */
    public final JsonArray orders;
    public final JsonArray banners;
    /** The latest app version, as UpdateAppInfo reads it; its url is a path on this server. */
    public final JsonObject appVersion;
    /** This server's own address, "http://host:port/", set when it starts. */
    public String address;
    /** The last auth code sent to each phone. */
    public final Map<String, String> authCodes = new HashMap<>();
    /**
     * Withdrawals from a vendor's wallet, newest last: {vendorId, as CashRecordResponse}.
     */
    public final JsonArray withdrawals = new JsonArray();
    /** Red packets: {vendorId, as RedPackageResponse.RedPackage}; bonus in fen. */
    public final JsonArray redPackages;
    /** Logins and logouts on devices: {deviceId, vendorId, as LoginRecordResponse.LoginInfo}. */
    public final JsonArray loginRecords;
    /**
     * Every device the server knows: {id (int), type (DeviceRequest's: 3 box, 4 face, 6 speaker,
     * 10 printer, 13 qrBox box; 1 QR plate, 2 soft POS for the menu's counts), uuidKey (the serial),
     * snName, imgUrl}, and while bound {vendorId, storeId (int), fqSulotionId (boxes)}.
     */
    public final JsonArray devices;
    /** The instalment products, as HuabaiStage reads them; one has beDefault 1. */
    public final JsonArray stages;
    /**
     * The payment channels passageList shows, in order: {channelId, channelName, payType, remark}
     * from the seed's "channels". A sign-up developer adds a channel there.
     */
    public final JsonArray channels;
    /**
     * Sign-ups, one per vendor and channel: {vendorId, channelId, status, remark, wxStatus,
     * zfbStatus, wxSignUrl, zfbRemark, confirmUrl, submit (the application as the app sent it),
     * fileParams}. Status as PassageResponse reads it. See ChannelEndpoints.apply / review.
     */
    public final JsonArray applications;
    /** Uploaded files: {fileId, vendorId, mainTableName, imageIndex, fileName, smallShowUrl}. */
    public final JsonArray files = new JsonArray();
    /** Banks with their branches: {bankId, bankName, branches: [{subBankId, subBankName}]}. */
    public final JsonArray banks;
    /** Business types for the sign-up forms, as VendorCodeResponse reads them. */
    public final JsonArray vendorCodes;
    /** The merchant category tree of the face-to-face sign-up, as MccLevelOne reads it. */
    public final JsonArray mcc;

    ServerState(JsonObject seed) {
        vendors = seed.getAsJsonArray("vendors");
        users = seed.getAsJsonArray("users");
        stores = seed.getAsJsonArray("stores");
        provinces = seed.getAsJsonArray("provinces");
        orders = seed.has("orders") ? seed.getAsJsonArray("orders") : new JsonArray();
        // A seed order dated "today HH:mm:ss" is dated on the day the server starts.
        for (JsonElement order : orders) {
            String date = order.getAsJsonObject().get("createDate").getAsString();
            if (date.startsWith("today ")) {
                order.getAsJsonObject().addProperty("createDate", LocalDate.now() + date.substring(5));
            }
        }
        banners = seed.getAsJsonArray("banners");
        appVersion = seed.getAsJsonObject("appVersion");
        redPackages = seed.has("redPackages") ? seed.getAsJsonArray("redPackages") : new JsonArray();
        loginRecords = seed.has("loginRecords") ? seed.getAsJsonArray("loginRecords") : new JsonArray();
        devices = seed.has("devices") ? seed.getAsJsonArray("devices") : new JsonArray();
        stages = seed.has("stages") ? seed.getAsJsonArray("stages") : new JsonArray();
        channels = seed.has("channels") ? seed.getAsJsonArray("channels") : new JsonArray();
        applications = seed.has("applications") ? seed.getAsJsonArray("applications") : new JsonArray();
        banks = seed.has("banks") ? seed.getAsJsonArray("banks") : new JsonArray();
        vendorCodes = seed.has("vendorCodes") ? seed.getAsJsonArray("vendorCodes") : new JsonArray();
        mcc = seed.has("mcc") ? seed.getAsJsonArray("mcc") : new JsonArray();
    }

    static ServerState fromSeed() {
        try (InputStream in = ServerState.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ServerState(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /**
     * The first record whose member has this value, or null.
     */
    public static JsonObject find(JsonArray records, String member, String value) {
        for (JsonElement record : records) {
            JsonObject object = record.getAsJsonObject();
            if (object.has(member) && value != null && value.equals(object.get(member).getAsString())) {
                return object;
            }
        }
        return null;
    }

    /**
     * Every record whose member has this value.
     */
    public static JsonArray filter(JsonArray records, String member, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement record : records) {
            JsonObject object = record.getAsJsonObject();
            if (object.has(member) && value != null && value.equals(object.get(member).getAsString())) {
                result.add(object);
            }
        }
        return result;
    }
}
