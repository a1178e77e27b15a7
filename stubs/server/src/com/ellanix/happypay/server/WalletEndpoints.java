/*
 * No balance is stored: balance recomputes it on each call from the vendor's paid orders, each
 * less its fee at OrderEndpoints.RATE rounded half up to the fen, minus every withdrawal whose
 * status is not WITHDRAW_FAILED. cash checks the requested fen against that figure and charges the
 * wallet's current rate, which is the discount rate once applyRate has set discountJoined. It then
 * appends a withdrawal already marked WITHDRAW_DONE, which lowers the next balance; cashRecord
 * pages those withdrawals newest first. Red packets and the Alipay binding change the shared JSON
 * records in place, so a claimed packet stays claimed while the server runs.
 */
package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The Huifu wallet, its withdrawals and discounted-rate campaign, the red packets and the Alipay
 * account they are paid to. A vendor's wallet settings are its seed member "wallet"
 * {balanceAccount, withdrawRate, discountRate, discountEndTime, discountJoined}; the balance is
 * what its paid orders brought in (amount less OrderEndpoints' fee) less its withdrawals.
 */
public class WalletEndpoints {
    static final int WITHDRAW_DONE = 2;
    static final int WITHDRAW_FAILED = 3;
    static final int PACKET_NO_RECEIVE = 0;
    static final int PACKET_RECEIVED = 1;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void register(Routes routes, ServerState state) {
        routes.add("app/huifu/wallet", call -> wallet(state, call));
        routes.add("app/huifu/wallet/joinActivity", call -> applyRate(state, call));
        routes.add("app/huifu/wallet/addHfWithdraw", call -> cash(state, call));
        routes.add("app/huifu/wallet/queryHfWithdrawList", call -> cashRecord(state, call));
        routes.add("app/award/redlist.do", call -> redPackageList(state, call));
        routes.add("app/award/clickrocket.do", call -> receiveRedPackage(state, call));
        routes.add("app/user/changezfbacnt.do", call -> updateAlipay(state, call));
    }

    static JsonObject walletOf(ServerState state, Call call) throws ApiError {
        JsonObject vendor = HomeEndpoints.vendor(state, call);
        if (!vendor.has("wallet")) {
            throw new ApiError("1101", "未开通钱包");
        }
        return vendor.getAsJsonObject("wallet");
    }

    static String rate(JsonObject wallet) {
        return wallet.get("discountJoined").getAsBoolean() ? wallet.get("discountRate").getAsString()
                : wallet.get("withdrawRate").getAsString();
    }

    /**
     * In fen: what the vendor's paid orders brought in, less every withdrawal that did not fail.
     */
    static long balance(ServerState state, String vendorId) {
        long fen = 0;
        for (JsonElement element : ServerState.filter(state.orders, "vendorId", vendorId)) {
            JsonObject order = element.getAsJsonObject();
            if (OrderEndpoints.PAID.equals(order.get("payStatus").getAsString())) {
                int amount = OrderEndpoints.fen(order);
                fen += amount - OrderEndpoints.RATE.multiply(new BigDecimal(amount)).setScale(0, RoundingMode.HALF_UP).intValue();
            }
        }
        for (JsonElement element : ServerState.filter(state.withdrawals, "vendorId", vendorId)) {
            if (element.getAsJsonObject().get("withdrawStatus").getAsInt() != WITHDRAW_FAILED) {
                fen -= element.getAsJsonObject().get("withdrawAmount").getAsLong();
            }
        }
        return fen;
    }

    static JsonObject activities(JsonObject wallet) {
        JsonObject activities = new JsonObject();
        String discount = percent(wallet.get("discountRate").getAsString());
        activities.addProperty("mainActivitiesFlag", 1);
        activities.addProperty("mainActivitiesDesc", "限时优惠：提现费率低至" + discount);
        activities.addProperty("mainActivitiesText", "申请优惠费率");
        activities.addProperty("vendorActivityFlag", wallet.get("discountJoined").getAsBoolean() ? 1 : 0);
        activities.addProperty("vendorActivitiesDesc", "您已享受优惠提现费率" + discount);
        activities.addProperty("vendorActivitiesText", "优惠费率生效中");
        activities.add("vendorEndTime", wallet.get("discountEndTime"));
        return activities;
    }

    static String percent(String rate) {
        return new BigDecimal(rate).movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    static Object wallet(ServerState state, Call call) throws ApiError {
        JsonObject wallet = walletOf(state, call);
        JsonObject response = new JsonObject();
        response.add("balanceAccount", wallet.get("balanceAccount"));
        response.addProperty("balance", BigDecimal.valueOf(balance(state, call.string("vendorId"))).movePointLeft(2).toPlainString());
        response.addProperty("withdrawRate", rate(wallet));
        response.add("activities", wallet.has("discountRate") ? activities(wallet) : null);
        return response;
    }

    /**
     * Joins the campaign once: from then on withdrawals are charged the discount rate.
     */
    static Object applyRate(ServerState state, Call call) throws ApiError {
        JsonObject wallet = walletOf(state, call);
        if (!wallet.has("discountRate")) {
            throw new ApiError("1102", "暂无优惠活动");
        }
        if (wallet.get("discountJoined").getAsBoolean()) {
            throw new ApiError("1103", "您已申请过优惠费率");
        }
        wallet.addProperty("discountJoined", true);
        JsonObject response = new JsonObject();
        response.addProperty("tips", "申请成功，提现费率已调整为" + percent(rate(wallet)));
        response.add("activities", activities(wallet));
        return response;
    }

    /**
     * A withdrawal of amount fen, at most the balance; the fee is the rate of it, rounded to the fen.
     */
    static Object cash(ServerState state, Call call) throws ApiError {
        JsonObject wallet = walletOf(state, call);
        String vendorId = call.string("vendorId");
        long amount = call.body().has("amount") ? call.body().get("amount").getAsLong() : 0;
        if (amount <= 0) {
            throw new ApiError("1104", "请输入提现金额");
        }
        if (amount > balance(state, vendorId)) {
            throw new ApiError("1105", "提现金额超过可提现余额");
        }
        String rate = rate(wallet);
        long fee = new BigDecimal(rate).multiply(BigDecimal.valueOf(amount)).setScale(0, RoundingMode.HALF_UP).longValue();
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("vendorId", vendorId);
        withdrawal.addProperty("withdrawAmount", amount);
        withdrawal.addProperty("withdrawFee", fee);
        withdrawal.addProperty("withdrawFeeRate", Double.parseDouble(rate));
        withdrawal.addProperty("intoAccountAmount", amount - fee);
        withdrawal.addProperty("withdrawTime", LocalDateTime.now().format(DATE));
        withdrawal.addProperty("withdrawStatus", WITHDRAW_DONE);
        withdrawal.add("failureReason", null);
        state.withdrawals.add(withdrawal);
        return null;
    }

    static Object cashRecord(ServerState state, Call call) throws ApiError {
        walletOf(state, call);
        List<JsonElement> records = new ArrayList<>();
        for (JsonElement withdrawal : ServerState.filter(state.withdrawals, "vendorId", call.string("vendorId"))) {
            records.add(0, withdrawal);
        }
        int pageNum = Math.max(1, call.body().get("pageNum").getAsInt());
        int pageSize = call.body().get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(records.size(), pageNum * pageSize); i++) {
            page.add(records.get(i));
        }
        return page;
    }

    /**
     * The vendor's red packets; sum is what its claimed packets paid out, in fen.
     */
    static Object redPackageList(ServerState state, Call call) throws ApiError {
        HomeEndpoints.vendor(state, call);
        JsonArray list = ServerState.filter(state.redPackages, "vendorId", call.string("vendorId"));
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            JsonObject packet = list.get(i).getAsJsonObject();
            packet.addProperty("rownumber", i + 1);
            if (packet.get("status").getAsInt() == PACKET_RECEIVED) {
                sum += packet.get("bonus").getAsInt();
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("sum", sum);
        response.add("list", list);
        return response;
    }

    /**
     * Pays an unclaimed packet of the user's vendor to the user's Alipay account, once.
     */
    static Object receiveRedPackage(ServerState state, Call call) throws ApiError {
        JsonObject user = OrderEndpoints.user(state, call.string("loginUserId"));
        JsonObject packet = null;
        for (JsonElement element : ServerState.filter(state.redPackages, "billId", call.string("billId"))) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("vendorId").getAsString().equals(user.get("vendorId").getAsString())
                    && candidate.get("activityType").getAsString().equals(call.string("activityType"))) {
                packet = candidate;
            }
        }
        if (packet == null) {
            throw new ApiError("1201", "红包不存在");
        }
        if (packet.get("status").getAsInt() == PACKET_RECEIVED) {
            throw new ApiError("1202", "红包已领取");
        }
        if (packet.get("status").getAsInt() != PACKET_NO_RECEIVE) {
            throw new ApiError("1203", "红包已失效");
        }
        String account = OrderEndpoints.string(user, "alipayAccount");
        if (account == null || account.isEmpty()) {
            throw new ApiError("1204", "请先绑定支付宝账户");
        }
        packet.addProperty("status", PACKET_RECEIVED);
        packet.addProperty("statusTxt", "已领取");
        packet.addProperty("alipayAccount", account);
        packet.add("alipayName", user.get("alipayName"));
        packet.addProperty("alipayStatus", true);
        return new JsonObject();
    }

    /**
     * Binds the Alipay account of the user whose phone is loginName, with the code sent to that
     * phone (used up here).
     */
    static Object updateAlipay(ServerState state, Call call) throws ApiError {
        String phone = call.string("loginName");
        JsonObject user = ServerState.find(state.users, "phone", phone);
        if (user == null || !user.get("vendorId").getAsString().equals(call.string("vendorId"))) {
            throw new ApiError("1005", "用户不存在");
        }
        String account = call.string("alipayAccount");
        String name = call.string("alipayName");
        if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
            throw new ApiError("1205", "请输入支付宝账号和姓名");
        }
        ChannelEndpoints.checkAuthCode(state, phone, call.string("authCode"));
        state.authCodes.remove(phone);
        user.addProperty("alipayAccount", account.trim());
        user.addProperty("alipayName", name.trim());
        JsonObject response = new JsonObject();
        response.add("alipayAccount", user.get("alipayAccount"));
        response.add("alipayName", user.get("alipayName"));
        return response;
    }
}
