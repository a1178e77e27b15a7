package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * QR plates, soft POS and the super QR code. Plates (type 1) and soft POS (type 2) are kept in
 * state.devices like the other devices: a plate's uuidKey is the key its printed URL carries
 * (https://api.payvendor.example/...?key=...), a POS carries the "mobile" it logs in with. In the
 * seed, PL2026000001 and PL2026000002 are issued and free, PL2026000003 is bound to merchant 20002.
 * A store's super QR code is kept on the store record as "superCode" {key, fqId, userId}; orders
 * paid to it (test/payer/superQrcode, standing in for the customer's wallet) are ordinary paid
 * orders in state.orders that also carry "superCodeKey" and the payer's "buyerLogonId".
 */
public class PlateEndpoints {
    public static void register(Routes routes, ServerState state) {
        routes.add("app/vendor/materialcode/getmaterialcode.do", call -> plates(state, call));
        routes.add("app/vendor/materialcode/validKey.do", call -> validKey(state, call));
        routes.add("h5/vendor/materialcode/bindorpay.do", call -> bindPlate(state, call));
        routes.add("app/pos/newlingshou/posDevicelist.do", call -> posList(state, call));
        routes.add("app/pos/newlingshou/unbindPos.do", call -> unbindPos(state, call));
        routes.add("app/vendor/supercode/solution/update.do", call -> superCode(state, call));
        routes.add("app/vendor/supercode/getucctrade.do", call -> superCodeTrades(state, call));
        routes.add("test/payer/superQrcode", call -> payerPay(state, call));
    }

    static String storeName(ServerState state, JsonObject record) {
        JsonObject store = ServerState.find(state.stores, "storeId", OrderEndpoints.string(record, "storeId"));
        return store == null ? null : store.get("storeName").getAsString();
    }

    /** The merchant's bound plates, as BindSuperQrcodeRecordResponse reads them. */
    static Object plates(ServerState state, Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject plate : DeviceEndpoints.devices(state, call.string("vendorId"), DeviceEndpoints.QR_PLATE)) {
            JsonObject row = new JsonObject();
            row.add("uuidKey", plate.get("uuidKey"));
            row.add("snName", plate.get("snName"));
            row.addProperty("storeName", storeName(state, plate));
            JsonObject stage = ServerState.find(state.stages, "fqId", OrderEndpoints.string(plate, "fqSulotionId"));
            row.add("fqShowName", stage == null ? null : stage.get("fqShowName"));
            list.add(row);
        }
        return list;
    }

    /** A plate this server issued and nobody has bound yet. */
    static JsonObject freePlate(ServerState state, String key) throws ApiError {
        JsonObject plate = ServerState.find(state.devices, "uuidKey", key);
        if (plate == null || plate.get("type").getAsInt() != DeviceEndpoints.QR_PLATE) {
            throw new ApiError("1501", "无效的收款码牌");
        }
        if (plate.has("vendorId")) {
            throw new ApiError("1502", "该码牌已被绑定");
        }
        return plate;
    }

    static Object validKey(ServerState state, Call call) throws ApiError {
        freePlate(state, call.string("key"));
        return "码牌可用";
    }

    /** Binds a free plate to a store of the user's merchant and an instalment product. */
    static Object bindPlate(ServerState state, Call call) throws ApiError {
        String vendorId = DeviceEndpoints.vendorOf(state, call.string("loginUserId"));
        JsonObject plate = freePlate(state, call.string("key"));
        JsonObject store = DeviceEndpoints.store(state, vendorId, call.string("storeId"));
        DeviceEndpoints.checkStage(state, call.string("fqId"));
        plate.addProperty("vendorId", vendorId);
        plate.add("storeId", store.get("storeId"));
        plate.addProperty("fqSulotionId", call.string("fqId"));
        return "绑定成功";
    }

    /** The merchant's soft POS, as PostResponse reads them. */
    static Object posList(ServerState state, Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject pos : DeviceEndpoints.devices(state, call.string("vendorId"), DeviceEndpoints.POS)) {
            JsonObject row = new JsonObject();
            row.add("mobile", pos.get("mobile"));
            row.addProperty("storeName", storeName(state, pos));
            list.add(row);
        }
        return list;
    }

    static Object unbindPos(ServerState state, Call call) throws ApiError {
        JsonObject pos = null;
        for (JsonElement element : ServerState.filter(state.devices, "mobile", call.string("mobile"))) {
            if (element.getAsJsonObject().get("type").getAsInt() == DeviceEndpoints.POS && element.getAsJsonObject().has("vendorId")) {
                pos = element.getAsJsonObject();
            }
        }
        if (pos == null) {
            throw new ApiError("1503", "该设备未绑定");
        }
        pos.remove("vendorId");
        pos.remove("storeId");
        return "解绑成功";
    }

    /**
     * The store's super QR code, made on first use, now selling with the given instalment product.
     */
    static Object superCode(ServerState state, Call call) throws ApiError {
        JsonObject user = OrderEndpoints.user(state, call.string("loginUserId"));
        JsonObject store = DeviceEndpoints.store(state, user.get("vendorId").getAsString(), call.string("storeId"));
        DeviceEndpoints.checkStage(state, call.string("fqId"));
        if (!store.has("superCode")) {
            JsonObject code = new JsonObject();
            code.addProperty("key", "SC" + store.get("storeId").getAsString());
            store.add("superCode", code);
        }
        JsonObject code = store.getAsJsonObject("superCode");
        code.addProperty("fqId", call.string("fqId"));
        code.add("userId", user.get("userId"));
        JsonObject reply = new JsonObject();
        reply.addProperty("qrCode", state.address + "test/payer/superQrcode?key=" + code.get("key").getAsString());
        return reply;
    }

    /** The paid orders of the store's super QR code, newest first, as SuperQrcodeTradeListResponse reads them. */
    static Object superCodeTrades(ServerState state, Call call) throws ApiError {
        JsonObject user = OrderEndpoints.user(state, call.string("loginUserId"));
        JsonObject store = DeviceEndpoints.store(state, user.get("vendorId").getAsString(), call.string("storeId"));
        List<JsonObject> trades = new ArrayList<>();
        if (!store.has("superCode")) {
            return trades;
        }
        String key = store.getAsJsonObject("superCode").get("key").getAsString();
        for (JsonElement element : ServerState.filter(state.orders, "superCodeKey", key)) {
            JsonObject order = element.getAsJsonObject();
            if (!OrderEndpoints.PAID.equals(order.get("payStatus").getAsString())) {
                continue;
            }
            JsonObject trade = new JsonObject();
            trade.add("outTradeNo", order.get("outTradeNo"));
            trade.addProperty("amount", OrderEndpoints.fen(order));
            trade.addProperty("fqAmount", 0);
            trade.add("fqType", null);
            trade.add("buyerLogonId", order.get("buyerLogonId"));
            trade.add("createTime", order.get("createDate"));
            trades.add(0, trade);
        }
        return trades;
    }

    /**
     * The wallet app's side: pays an amount in fen ({"amount", "buyerLogonId"}) to the super QR
     * code whose key the scanned URL carries.
     */
    static Object payerPay(ServerState state, Call call) throws ApiError {
        JsonObject store = null;
        for (JsonElement element : state.stores) {
            JsonObject code = element.getAsJsonObject().getAsJsonObject("superCode");
            if (code != null && code.get("key").getAsString().equals(call.query("key"))) {
                store = element.getAsJsonObject();
            }
        }
        if (store == null) {
            throw new ApiError("1011", "二维码已失效");
        }
        String amount = OrderEndpoints.yuan(call);
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", "HP" + OrderEndpoints.number(state, now));
        order.add("vendorId", store.get("vendorId"));
        order.add("storeId", store.get("storeId"));
        order.add("userId", store.getAsJsonObject("superCode").get("userId"));
        order.addProperty("amount", amount);
        order.addProperty("payStatus", OrderEndpoints.PAID);
        order.addProperty("createDate", now.format(OrderEndpoints.DATE));
        order.addProperty("payType", "1");
        order.addProperty("buyerLogonId", call.string("buyerLogonId"));
        order.add("superCodeKey", store.getAsJsonObject("superCode").get("key"));
        state.orders.add(order);
        return OrderEndpoints.queryReply(order);
    }
}
