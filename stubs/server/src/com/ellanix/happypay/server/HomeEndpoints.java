package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The start and the home tab: stores, banner, today's figures and last trades from the orders,
 * the merchant's flags (guest, Huifu subsidy, WeChat signing, status, wallet) and the update check.
 */
public class HomeEndpoints {
    static final String PAID = "1";

    public static void register(Routes routes, ServerState state) {
        routes.add("app/wx/vendor/addStore", call -> addStore(state, call));
        routes.add("app/wx/vendor/getStoreListAndLoginInfo", call -> storeList(state, call));
        routes.add("app/generator/advertconfig/advertList", call -> state.banners);
        routes.add("app/wx/trade/getThreeSucTrade", call -> lastTrade(state, call));
        routes.add("app/wx/trade/getSucAmountAndCount", call -> todayMoney(state, call));
        routes.add("app/vendor/checkVendorPhase", call -> isGuest(state, call));
        routes.add("app/huifu/vendor/tipsSubsidy", call -> vendor(state, call).get("huifuSubsidy"));
        routes.add("app/huifu/vendor/tipsWxToSign", call -> vendor(state, call).get("wxToSign"));
        routes.add("app/huifu/wallet/showWalletFlag", call -> vendor(state, call).get("showWallet"));
        routes.add("app/vendor/getVendorStatus", call -> vendorStatus(state, call));
        routes.add("appUpdate/checkNew", call -> checkUpdate(state));
        String url = state.appVersion.get("url").getAsString();
        routes.add(url, call -> download(url));
    }

    static JsonObject vendor(ServerState state, Call call) throws ApiError {
        JsonObject vendor = ServerState.find(state.vendors, "id", call.string("vendorId"));
        if (vendor == null) {
            throw new ApiError("1004", "商户不存在");
        }
        return vendor;
    }

    /**
     * The user must be the vendor's boss (dutyId "3"); the new store's id is the reply. A user
     * without a store is placed in the new one.
     */
    static Object addStore(ServerState state, Call call) throws ApiError {
        JsonObject vendor = vendor(state, call);
        JsonObject user = ServerState.find(state.users, "userId", call.string("loginUserId"));
        if (user == null || !vendor.get("id").getAsString().equals(user.get("vendorId").getAsString())) {
            throw new ApiError("1005", "用户不存在");
        }
        if (!"3".equals(user.get("dutyId").getAsString())) {
            throw new ApiError("1010", "您暂无权限");
        }
        String name = call.string("storeName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError("1006", "请输入门店名称");
        }
        if (ServerState.find(ServerState.filter(state.stores, "vendorId", call.string("vendorId")), "storeName", name.trim()) != null) {
            throw new ApiError("1007", "门店名称已存在");
        }
        int storeId = 30001;
        for (JsonElement store : state.stores) {
            storeId = Math.max(storeId, store.getAsJsonObject().get("storeId").getAsInt() + 1);
        }
        JsonObject store = new JsonObject();
        store.addProperty("storeId", storeId);
        store.addProperty("storeName", name.trim());
        store.addProperty("vendorId", call.string("vendorId"));
        state.stores.add(store);
        if (!user.has("storeId")) {
            user.addProperty("storeId", storeId);
        }
        return String.valueOf(storeId);
    }

    /**
     * The vendor's stores, each with its employeeCount: the users whose store it is, the boss not
     * counted.
     */
    static Object storeList(ServerState state, Call call) throws ApiError {
        JsonArray stores = new JsonArray();
        for (JsonElement element : ServerState.filter(state.stores, "vendorId", vendor(state, call).get("id").getAsString())) {
            JsonObject store = element.getAsJsonObject().deepCopy();
            store.remove("superCode");
            int count = 0;
            for (JsonElement user : ServerState.filter(state.users, "storeId", store.get("storeId").getAsString())) {
                count += "3".equals(user.getAsJsonObject().get("dutyId").getAsString()) ? 0 : 1;
            }
            store.addProperty("employeeCount", count);
            stores.add(store);
        }
        return stores;
    }

    /**
     * The store's paid orders of the vendor, today's when today is true, newest first.
     */
    static List<JsonObject> paidOrders(ServerState state, Call call, boolean today) throws ApiError {
        String vendorId = call.string("vendorId");
        if (vendorId == null) {
            JsonObject user = ServerState.find(state.users, "userId", call.string("loginUserId"));
            if (user == null) {
                throw new ApiError("1005", "用户不存在");
            }
            vendorId = user.get("vendorId").getAsString();
        }
        List<JsonObject> paid = new ArrayList<>();
        for (JsonElement element : ServerState.filter(state.orders, "storeId", call.string("storeId"))) {
            JsonObject order = element.getAsJsonObject();
            if (PAID.equals(order.get("payStatus").getAsString())
                    && vendorId.equals(order.get("vendorId").getAsString())
                    && (!today || order.get("createDate").getAsString().startsWith(LocalDate.now().toString()))) {
                paid.add(0, order);
            }
        }
        return paid;
    }

    /**
     * The last recordCnt paid orders as messages: "收款 ¥amount" and the time.
     */
    static Object lastTrade(ServerState state, Call call) throws ApiError {
        List<JsonObject> paid = paidOrders(state, call, false);
        int count = call.body().has("recordCnt") ? call.body().get("recordCnt").getAsInt() : 3;
        JsonArray trades = new JsonArray();
        for (JsonObject order : paid.subList(0, Math.min(count, paid.size()))) {
            JsonObject trade = new JsonObject();
            trade.add("msgId", order.get("outTradeNo"));
            trade.add("msgDate", order.get("createDate"));
            trade.add("iconUrl", null);
            trade.addProperty("msgTxt1", "收款 ¥" + order.get("amount").getAsString());
            trade.add("msgTxt2", order.get("createDate"));
            trade.add("payType", order.get("payType"));
            trades.add(trade);
        }
        return trades;
    }

    /**
     * Today's paid amount and count of the store, and the devices bound to it.
     */
    static Object todayMoney(ServerState state, Call call) throws ApiError {
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> paid = paidOrders(state, call, true);
        for (JsonObject order : paid) {
            total = total.add(new BigDecimal(order.get("amount").getAsString()));
        }
        JsonObject money = new JsonObject();
        money.addProperty("faceToFaceStatus", 0);
        money.addProperty("totalAmount", total);
        money.addProperty("totalCount", paid.size());
        money.addProperty("deviceCount", ServerState.filter(state.devices, "storeId", call.string("storeId")).size());
        return money;
    }

    static Object isGuest(ServerState state, Call call) throws ApiError {
        JsonObject vendor = vendor(state, call);
        JsonObject user = ServerState.find(state.users, "userId", call.string("loginUserId"));
        if (user == null) {
            throw new ApiError("1005", "用户不存在");
        }
        JsonObject guest = new JsonObject();
        guest.add("guestFlag", vendor.get("guestFlag"));
        guest.add("userName", user.get("userName"));
        return guest;
    }

    static Object vendorStatus(ServerState state, Call call) throws ApiError {
        JsonObject vendor = vendor(state, call);
        JsonObject status = new JsonObject();
        status.addProperty("id", vendor.get("id").getAsInt());
        for (String member : new String[]{"status", "applyStatus", "shutdownReasonKey", "shutdownRemark"}) {
            status.add(member, vendor.get(member));
        }
        return status;
    }

    /**
     * The latest version, with its download path made absolute on this server.
     */
    static Object checkUpdate(ServerState state) {
        JsonObject version = state.appVersion.deepCopy();
        version.addProperty("url", state.address + version.get("url").getAsString());
        return new Unwrapped(version);
    }

    /**
     * The update the version names: the file of its url's name in the server's data
     * (stubs/server/data), as its bytes.
     */
    static Object download(String url) {
        String name = url.substring(url.lastIndexOf('/'));
        try (InputStream in = HomeEndpoints.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("no " + name + " in stubs/server/data");
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
