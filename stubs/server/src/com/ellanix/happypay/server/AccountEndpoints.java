package com.ellanix.happypay.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Login, auth codes and the merchant's own data.
 */
public class AccountEndpoints {
    /** LoginRequest.LOGIN_TYPE_AUTH_CODE: the password is the code sent by getAuthCode. */
    static final String LOGIN_TYPE_AUTH_CODE = "2";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Routes routes, ServerState state) {
        routes.add("app/bssuser/login.do", call -> login(state, call));
        routes.add("app/auth/getcode.do", call -> getAuthCode(state, call));
        routes.add("app/device/getVendorInfo", call -> mineInfo(state, call));
    }

    /**
     * userName is the phone; the password is MD5(MD5(p) + p) as LoginRequest sends it, or an
     * auth code, which is used up by the login.
     */
    static Object login(ServerState state, Call call) throws ApiError {
        JsonObject user = ServerState.find(state.users, "phone", call.string("userName"));
        String password = call.string("password");
        if (LOGIN_TYPE_AUTH_CODE.equals(call.string("logintype"))) {
            if (user == null || password == null || !password.equals(state.authCodes.get(call.string("userName")))) {
                throw new ApiError("1002", "验证码错误");
            }
            state.authCodes.remove(call.string("userName"));
        } else if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
            throw new ApiError("1001", "账号或密码错误");
        }
        return loginInfo(state, user);
    }

    /**
     * The login info as LoginResponse reads it.
     */
    static JsonObject loginInfo(ServerState state, JsonObject user) {
        String vendorId = user.get("vendorId").getAsString();
        JsonObject vendor = ServerState.find(state.vendors, "id", vendorId);

        JsonObject userInfo = new JsonObject();
        for (String member : new String[]{"userId", "phone", "userName", "dutyId", "dutyName"}) {
            userInfo.add(member, user.get(member));
        }
        JsonObject thirdacntinfo = new JsonObject();
        thirdacntinfo.add("alipayAccount", user.get("alipayAccount"));

        JsonObject info = new JsonObject();
        info.add("userInfo", userInfo);
        info.add("vendorinfo", vendor);
        info.add("storeInfo", ServerState.filter(state.stores, "vendorId", vendorId));
        info.add("userAtStore", user.has("storeId")
                ? ServerState.find(state.stores, "storeId", user.get("storeId").getAsString()) : null);
        info.add("thirdacntinfo", thirdacntinfo);
        return info;
    }

    /**
     * Makes a new 6-digit code for the phone, replacing any earlier one. Nothing is sent: the
     * code is printed.
     */
    static Object getAuthCode(ServerState state, Call call) throws ApiError {
        String phone = call.string("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError("1003", "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.authCodes.put(phone, code);
        System.out.println("auth code for " + phone + " (type " + call.string("type") + "): " + code);
        return null;
    }

    static Object mineInfo(ServerState state, Call call) throws ApiError {
        JsonObject vendor = ServerState.find(state.vendors, "id", call.string("vendorId"));
        if (vendor == null) {
            throw new ApiError("1004", "商户不存在");
        }
        return vendor;
    }
}
