package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The user's own account: password, phone (with the codes getAuthCode sent to each phone), and
 * the login records of the vendor's devices.
 */
public class ProfileEndpoints {

    public static void register(Routes routes, ServerState state) {
        routes.add("app/bssuser/changeLoginPwd2.do", call -> updatePwd(state, call));
        routes.add("app/bssuser/changephone.do", call -> updatePhone(state, call));
        routes.add("app/device/getDeviceInfo", call -> loginRecord(state, call));
    }

    /**
     * Both passwords come hashed as the login sends them; the old one must be the stored one.
     */
    static Object updatePwd(ServerState state, Call call) throws ApiError {
        JsonObject user = ServerState.find(state.users, "phone", call.string("phone"));
        if (user == null) {
            throw new ApiError("1005", "用户不存在");
        }
        if (!user.get("password").getAsString().equals(call.string("oldPwd"))) {
            throw new ApiError("1301", "原密码错误");
        }
        String newPwd = call.string("newPwd");
        if (newPwd == null || newPwd.isEmpty()) {
            throw new ApiError("1302", "请输入新密码");
        }
        user.addProperty("password", newPwd);
        return null;
    }

    /**
     * Each code must be the last one sent to its own phone; both are used up. The vendor's
     * legal person phone follows the user's when it was the same.
     */
    static Object updatePhone(ServerState state, Call call) throws ApiError {
        String oldPhone = call.string("oldPhone");
        String newPhone = call.string("newPhone");
        JsonObject user = ServerState.find(state.users, "phone", oldPhone);
        if (user == null) {
            throw new ApiError("1005", "用户不存在");
        }
        if (call.string("oldAuthCode") == null || !call.string("oldAuthCode").equals(state.authCodes.get(oldPhone))) {
            throw new ApiError("1303", "原手机号验证码错误");
        }
        if (newPhone == null || !newPhone.matches("1\\d{10}")) {
            throw new ApiError("1003", "手机号码格式不正确");
        }
        if (ServerState.find(state.users, "phone", newPhone) != null) {
            throw new ApiError("1304", "该手机号已被使用");
        }
        if (call.string("newAuthCode") == null || !call.string("newAuthCode").equals(state.authCodes.get(newPhone))) {
            throw new ApiError("1305", "新手机号验证码错误");
        }
        state.authCodes.remove(oldPhone);
        state.authCodes.remove(newPhone);
        user.addProperty("phone", newPhone);
        JsonObject vendor = ServerState.find(state.vendors, "id", user.get("vendorId").getAsString());
        if (vendor != null && oldPhone.equals(OrderEndpoints.string(vendor, "legalPersonPhone"))) {
            vendor.addProperty("legalPersonPhone", newPhone);
        }
        return null;
    }

    /**
     * The logins and logouts on device id of the user's vendor, newest first.
     */
    static Object loginRecord(ServerState state, Call call) throws ApiError {
        JsonObject user = OrderEndpoints.user(state, call.string("loginUserId"));
        JsonArray records = new JsonArray();
        for (JsonElement element : ServerState.filter(state.loginRecords, "deviceId", call.string("id"))) {
            if (element.getAsJsonObject().get("vendorId").getAsString().equals(user.get("vendorId").getAsString())) {
                records.add(element);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            newestFirst.add(records.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("loginInfo", newestFirst);
        return response;
    }
}
