package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Devices and the current store. state.devices holds every device the server knows, bound or free
 * (see ServerState); a device is bound to one merchant at a time, and a bound device of another
 * merchant is refused as such. A device's login state is the last of its login records under the
 * merchant it is bound to. In the seed, FD2026000001 (40001) and BX2026000001 (40011) are free
 * but were used by merchant 20001 before: their login records stay. Logins on a device bound
 * during a run come from "test/device/login".
 */
public class DeviceEndpoints {
    static final int BOX = 3;
    static final int FACE = 4;
    static final int SPEAKER = 6;
    static final int PRINTER = 10;
    /** The boxes of the app/qrBox endpoints; no list in the app asks for this type. */
    static final int ELLANIX_BOX = 13;
    /** Types counted by the device menu that other areas may keep in state.devices. */
    static final int QR_PLATE = 1;
    static final int POS = 2;

    public static void register(Routes routes, ServerState state) {
        routes.add("app/device/getDeviceCount", call -> deviceCount(state, call));
        routes.add("app/device/getDeviceListByLoginUserId", call -> deviceList(state, call));
        routes.add("app/trumpet/bind", call -> bind(state, call, SPEAKER, call.string("vendorId"), null));
        routes.add("app/trumpet/unBind", call -> unbind(state, call.string("sn"), SPEAKER, call.string("vendorId")));
        routes.add("app/trumpet/updateStore", call -> editStore(state, call, SPEAKER));
        routes.add("app/gdPrint/bind", call -> bind(state, call, PRINTER, call.string("vendorId"), null));
        routes.add("app/gdPrint/unBind", call -> unbind(state, call.string("sn"), PRINTER, call.string("vendorId")));
        routes.add("app/gdPrint/updateStore", call -> editStore(state, call, PRINTER));
        routes.add("app/facePay/getFaceSnStatus", call -> status(state, call.string("sn"), FACE));
        routes.add("app/facePay/bindFaceSn", call -> bind(state, call, FACE, call.string("vendorId"), null));
        routes.add("app/facePay/unBindFaceSn", call -> unbind(state, call.string("sn"), FACE, call.string("vendorId")));
        routes.add("app/boxPay/getBoxStatus", call -> status(state, call.string("sn"), BOX));
        routes.add("app/boxPay/bindBox", call -> bind(state, call, BOX, call.string("vendorId"), call.string("fqSulotionId")));
        routes.add("app/boxPay/unBindBox", call -> unbind(state, call.string("sn"), BOX, call.string("vendorId")));
        routes.add("app/boxPay/updateStore", call -> editStore(state, call, BOX));
        routes.add("app/qrBox/checkBoxStatus", call -> status(state, call.string("sn"), ELLANIX_BOX));
        routes.add("app/qrBox/bindBox", call -> bind(state, call, ELLANIX_BOX, call.string("vendorId"), call.string("fqActiveTypeKey")));
        routes.add("app/qrBox/unBindBox", call -> unbind(state, call.string("sn"), ELLANIX_BOX, call.string("vendorId")));
        routes.add("app/fqsulotion/getAllFqSolutionNew", call -> state.stages);
        routes.add("app/user/bindstoreid.do", call -> bindStore(state, call));
        routes.add("test/device/login", call -> deviceLogin(state, call));
    }

    static String vendorOf(ServerState state, String userId) throws ApiError {
        return OrderEndpoints.user(state, userId).get("vendorId").getAsString();
    }

    /** Counts of the user's merchant's devices per menu row (trumpetCount: speakers only). */
    static Object deviceCount(ServerState state, Call call) throws ApiError {
        String vendorId = vendorOf(state, call.string("loginUserId"));
        JsonObject count = new JsonObject();
        count.addProperty("superCodeCount", count(state, vendorId, QR_PLATE));
        count.addProperty("qtCount", count(state, vendorId, FACE));
        count.addProperty("trumpetCount", count(state, vendorId, SPEAKER));
        count.addProperty("boxCount", count(state, vendorId, BOX));
        count.addProperty("posCount", count(state, vendorId, POS));
        return count;
    }

    static int count(ServerState state, String vendorId, int type) {
        return devices(state, vendorId, type).size();
    }

    /** The instalment product a device or code is bound with must exist. */
    static void checkStage(ServerState state, String stageId) throws ApiError {
        if (ServerState.find(state.stages, "fqId", stageId) == null) {
            throw new ApiError("1405", "请选择绑定分期产品");
        }
    }

    /** The vendor's devices of one type. */
    static List<JsonObject> devices(ServerState state, String vendorId, int type) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonElement element : ServerState.filter(state.devices, "vendorId", vendorId)) {
            if (element.getAsJsonObject().get("type").getAsInt() == type) {
                devices.add(element.getAsJsonObject());
            }
        }
        return devices;
    }

    /** The user's merchant's devices of one type, as DeviceResponse reads them. */
    static Object deviceList(ServerState state, Call call) throws ApiError {
        String vendorId = vendorOf(state, call.string("loginUserId"));
        int type = call.body().get("type").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject device : devices(state, vendorId, type)) {
            JsonObject row = new JsonObject();
            for (String member : new String[]{"id", "uuidKey", "snName", "imgUrl", "storeId", "fqSulotionId"}) {
                row.add(member, device.get(member));
            }
            JsonObject store = ServerState.find(state.stores, "storeId", OrderEndpoints.string(device, "storeId"));
            row.add("ogName", store == null ? null : store.get("storeName"));
            JsonObject stage = ServerState.find(state.stages, "fqId", OrderEndpoints.string(device, "fqSulotionId"));
            row.add("fqShowName", stage == null ? null : stage.get("fqShowName"));
            JsonObject login = null;
            for (JsonElement record : ServerState.filter(state.loginRecords, "deviceId", device.get("id").getAsString())) {
                if (vendorId.equals(record.getAsJsonObject().get("vendorId").getAsString())) {
                    login = record.getAsJsonObject();
                }
            }
            boolean loggedIn = login != null && "登录".equals(login.get("loginType").getAsString());
            row.addProperty("beDeleted", loggedIn ? "0" : "1");
            row.addProperty("userName", loggedIn ? login.get("userName").getAsString() : "暂无登录");
            row.add("loginName", loggedIn ? login.get("loginName") : null);
            list.add(row);
        }
        return list;
    }

    static JsonObject device(ServerState state, String sn, int type) throws ApiError {
        JsonObject device = ServerState.find(state.devices, "uuidKey", sn);
        if (device == null || device.get("type").getAsInt() != type) {
            throw new ApiError("1401", "设备不存在");
        }
        return device;
    }

    /** status 0: free; 1: bound (to this or another merchant). */
    static Object status(ServerState state, String sn, int type) throws ApiError {
        JsonObject status = new JsonObject();
        status.addProperty("status", device(state, sn, type).has("vendorId") ? 1 : 0);
        return status;
    }

    static JsonObject store(ServerState state, String vendorId, String storeId) throws ApiError {
        JsonObject store = ServerState.find(state.stores, "storeId", storeId);
        if (store == null || !store.get("vendorId").getAsString().equals(vendorId)) {
            throw new ApiError("1402", "请选择绑定门店");
        }
        return store;
    }

    /**
     * Binds a free device to a store of the merchant; a box also to an instalment product.
     */
    static Object bind(ServerState state, Call call, int type, String vendorId, String stageId) throws ApiError {
        JsonObject device = device(state, call.string("sn"), type);
        if (device.has("vendorId")) {
            throw device.get("vendorId").getAsString().equals(vendorId)
                    ? new ApiError("1403", "该设备已绑定") : new ApiError("1404", "该设备已被其他商户绑定");
        }
        JsonObject store = store(state, vendorId, call.string("storeId"));
        if (type == BOX || type == ELLANIX_BOX) {
            checkStage(state, stageId);
        }
        device.addProperty("vendorId", vendorId);
        device.add("storeId", store.get("storeId"));
        if (stageId != null) {
            device.addProperty("fqSulotionId", stageId);
        }
        return "绑定成功";
    }

    static JsonObject ownDevice(ServerState state, String sn, int type, String vendorId) throws ApiError {
        JsonObject device = device(state, sn, type);
        if (!device.has("vendorId") || !device.get("vendorId").getAsString().equals(vendorId)) {
            throw new ApiError("1406", "该设备未绑定本商户");
        }
        return device;
    }

    /**
     * Stands in for a bound device on which an employee logs in, as test/payer/* stands in for the
     * customer's wallet: records a login, now, of the user with this phone on the device with this
     * serial. The device must be bound to the user's merchant.
     */
    static Object deviceLogin(ServerState state, Call call) throws ApiError {
        JsonObject user = ServerState.find(state.users, "phone", call.string("phone"));
        if (user == null) {
            throw new ApiError("1005", "用户不存在");
        }
        JsonObject device = ServerState.find(state.devices, "uuidKey", call.string("sn"));
        if (device == null || !user.get("vendorId").getAsString().equals(OrderEndpoints.string(device, "vendorId"))) {
            throw new ApiError("1406", "该设备未绑定本商户");
        }
        JsonObject record = new JsonObject();
        record.add("deviceId", device.get("id"));
        record.add("vendorId", user.get("vendorId"));
        record.addProperty("loginType", "登录");
        record.add("userName", user.get("userName"));
        record.add("loginName", user.get("phone"));
        record.addProperty("time", LocalDateTime.now().format(OrderEndpoints.DATE));
        state.loginRecords.add(record);
        return null;
    }

    static Object unbind(ServerState state, String sn, int type, String vendorId) throws ApiError {
        JsonObject device = ownDevice(state, sn, type, vendorId);
        device.remove("vendorId");
        device.remove("storeId");
        device.remove("fqSulotionId");
        return null;
    }

    static Object editStore(ServerState state, Call call, int type) throws ApiError {
        String vendorId = call.string("vendorId");
        JsonObject device = ownDevice(state, call.string("sn"), type, vendorId);
        device.add("storeId", store(state, vendorId, call.string("storeId")).get("storeId"));
        return "修改成功";
    }

    /** Makes a store of the user's merchant the user's current store. */
    static Object bindStore(ServerState state, Call call) throws ApiError {
        JsonObject user = OrderEndpoints.user(state, call.string("userId"));
        user.add("storeId", store(state, user.get("vendorId").getAsString(), call.string("storeId")).get("storeId"));
        return null;
    }
}
