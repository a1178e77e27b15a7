/*
 * Serves the app's payment routes from the in-memory ServerState. register binds each path to a
 * handler, and every handler reads or changes the JSON records in state.orders, state.users,
 * state.vendors, state.stores or state.redPackages. newOrder checks the user's vendor and store,
 * turns the fen amount into yuan and appends the order. createScanOrder marks its order paid on
 * the spot, while QR orders wait for payerPay. Detail and list replies turn the stored yuan back
 * into fen through fen(), and refund succeeds only after getRefundAuthCode has stored a code on
 * the order.
 */
package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Collecting money and the orders: a scanned payment code pays its order at once; a QR order
 * stays unpaid ("2") until test/payer/pay, standing in for the customer's wallet app, pays it.
 * Orders live in state.orders (amount in yuan, as ServerState describes them); the app's models
 * get fen. A refund needs the code that getRefundAuthCode printed, and closes the order ("9").
 */
public class OrderEndpoints {
    static final String PAID = "1";
    static final String UNPAID = "2";
    static final String CLOSED = "9";
    /** The fee taken from each payment. */
    static final BigDecimal RATE = new BigDecimal("0.0038");
    /** Days after payment in which a refund may be asked for. */
    static final int REFUND_DAYS = 30;

    /** An order's createDate. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Routes routes, ServerState state) {
        routes.add("app/channel/pay/scanPay", call -> createScanOrder(state, call));
        routes.add("app/channel/pay/createQrCode", call -> createQrcodeOrder(state, call));
        routes.add("app/faceToFace/queryOrderStatus", call -> queryOrder(state, call));
        routes.add("app/wx/trade/getOrderDetail", call -> orderDetail(state, call));
        routes.add("app/wx/trade/getOrderList", call -> orderList(state, call));
        routes.add("app/liuyin/vendor/check.do", call -> checkCloudStatus(state, call));
        routes.add("app/refund/getrefundauthcode.do", call -> getRefundAuthCode(state, call));
        routes.add("app/refund/billrefund.do", call -> refund(state, call));
        routes.add("test/payer/pay", call -> payerPay(state, call));
    }

    static JsonObject user(ServerState state, String userId) throws ApiError {
        JsonObject user = ServerState.find(state.users, "userId", userId);
        if (user == null) {
            throw new ApiError("1005", "用户不存在");
        }
        return user;
    }

    /**
     * A new order of the user's vendor and store for an amount in fen (a positive whole number).
     */
    static JsonObject newOrder(ServerState state, Call call) throws ApiError {
        JsonObject user = user(state, call.string("userId"));
        if (!user.get("vendorId").getAsString().equals(call.string("vendorId")) || !user.has("storeId")
                || !user.get("storeId").getAsString().equals(call.string("storeId"))) {
            throw new ApiError("1008", "收款门店不正确");
        }
        String amount = yuan(call);
        LocalDateTime now = LocalDateTime.now();
        String number = number(state, now);
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", "HP" + number);
        order.addProperty("tradeNo", "42" + number + String.format("%04d", RANDOM.nextInt(10000)));
        order.addProperty("vendorId", call.string("vendorId"));
        order.addProperty("storeId", user.get("storeId").getAsInt());
        order.addProperty("userId", call.string("userId"));
        order.addProperty("amount", amount);
        order.addProperty("payStatus", UNPAID);
        order.addProperty("createDate", now.format(DATE));
        order.addProperty("payType", (String) null);
        order.addProperty("remark", call.string("remark"));
        state.orders.add(order);
        return order;
    }

    /**
     * The call's "amount" in fen, which must be a positive whole number, as an order's amount in
     * yuan ("12.34").
     */
    static String yuan(Call call) throws ApiError {
        BigDecimal fen;
        try {
            fen = new BigDecimal(call.string("amount"));
        } catch (RuntimeException e) {
            throw new ApiError("1009", "请输入正确的金额");
        }
        if (fen.signum() <= 0 || fen.stripTrailingZeros().scale() > 0) {
            throw new ApiError("1009", "请输入正确的金额");
        }
        return fen.movePointLeft(2).setScale(2).toPlainString();
    }

    /**
     * The number of the next order in state.orders: the day and its place in the list.
     */
    static String number(ServerState state, LocalDateTime now) {
        return now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", state.orders.size() + 1);
    }

    /**
     * The customer's payment code pays at once: WeChat codes start with 10-15, Alipay's with
     * 25-30, UnionPay's with 62.
     */
    static Object createScanOrder(ServerState state, Call call) throws ApiError {
        String code = call.string("authCode");
        String payType = null;
        if (code != null && code.matches("\\d{16,24}")) {
            int prefix = Integer.parseInt(code.substring(0, 2));
            payType = prefix >= 10 && prefix <= 15 ? "2" : prefix >= 25 && prefix <= 30 ? "1" : prefix == 62 ? "3" : null;
        }
        if (payType == null) {
            throw new ApiError("1010", "请扫描顾客的付款码");
        }
        JsonObject vendor = ServerState.find(state.vendors, "id", call.string("vendorId"));
        JsonObject reply = new JsonObject();
        if (vendor == null || !"0".equals(vendor.get("guestFlag").getAsString())) {
            reply.addProperty("check", "0");
            return new Unwrapped(envelope(reply, "请先开通收单通道"));
        }
        JsonObject order = newOrder(state, call);
        order.addProperty("payType", payType);
        order.addProperty("payStatus", PAID);
        reply.addProperty("payType", payType);
        reply.addProperty("check", "1");
        reply.addProperty("receiptAmount", order.get("amount").getAsString());
        reply.add("tradeNo", order.get("tradeNo"));
        reply.addProperty("payStatusTxt", "支付成功");
        reply.add("outTradeNo", order.get("outTradeNo"));
        reply.addProperty("payStatus", PAID);
        return reply;
    }

    /** A success reply whose message the app shows (createScanOrder's check dialogs). */
    static JsonObject envelope(JsonObject data, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", StubServer.SUCCESS);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return envelope;
    }

    static Object createQrcodeOrder(ServerState state, Call call) throws ApiError {
        JsonObject order = newOrder(state, call);
        order.addProperty("qrCode", state.address + "test/payer/pay?tradeNo=" + order.get("tradeNo").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("tradeNo", order.get("tradeNo"));
        reply.add("billId", order.get("outTradeNo"));
        reply.add("qrCode", order.get("qrCode"));
        reply.addProperty("amount", fen(order));
        reply.addProperty("fqAmount", 0);
        return reply;
    }

    /**
     * The wallet app's side: pays the unpaid order of a scanned QR ({"qrCode", "payType"
     * optional, "buyerLogonId" optional}). Pay type 4 is Huabei in "fqNum" instalments.
     */
    static Object payerPay(ServerState state, Call call) throws ApiError {
        JsonObject order = ServerState.find(state.orders, "qrCode", call.string("qrCode"));
        if (order == null || !UNPAID.equals(order.get("payStatus").getAsString())) {
            throw new ApiError("1011", "二维码已失效");
        }
        order.addProperty("payType", call.string("payType") == null ? "2" : call.string("payType"));
        order.addProperty("fqNum", call.string("fqNum"));
        order.addProperty("buyerLogonId", call.string("buyerLogonId"));
        order.addProperty("payStatus", PAID);
        return queryReply(order);
    }

    /**
     * Looks the order up by tradeNo, or else by the second number, which the callers fill with an
     * outTradeNo (the scanner) or a QR order's tradeNo (the QR page).
     */
    static Object queryOrder(ServerState state, Call call) throws ApiError {
        String tradeNo = call.string("tradeNo");
        String number = tradeNo == null || tradeNo.isEmpty() ? call.string("outTradeNo") : tradeNo;
        JsonObject order = ServerState.find(state.orders, "outTradeNo", number);
        if (order == null) {
            order = ServerState.find(state.orders, "tradeNo", number);
        }
        if (order == null) {
            throw new ApiError("1012", "订单不存在");
        }
        return queryReply(order);
    }

    static JsonObject queryReply(JsonObject order) {
        JsonObject reply = new JsonObject();
        reply.add("payStatus", order.get("payStatus"));
        reply.add("outTradeNo", order.get("outTradeNo"));
        return reply;
    }

    /**
     * The order of the login user's vendor.
     */
    static JsonObject ownOrder(ServerState state, Call call) throws ApiError {
        JsonObject user = user(state, call.string("loginUserId"));
        JsonObject order = ServerState.find(state.orders, "outTradeNo", call.string("outTradeNo"));
        if (order == null || !order.get("vendorId").getAsString().equals(user.get("vendorId").getAsString())) {
            throw new ApiError("1012", "订单不存在");
        }
        return order;
    }

    static int fen(JsonObject order) {
        return new BigDecimal(order.get("amount").getAsString()).movePointRight(2).intValueExact();
    }

    static String string(JsonObject record, String member) {
        return record != null && record.has(member) && !record.get(member).isJsonNull() ? record.get(member).getAsString() : null;
    }

    static String tradeResult(JsonObject order) {
        switch (order.get("payStatus").getAsString()) {
            case PAID:
                return "支付成功";
            case UNPAID:
                return "待支付";
            case CLOSED:
                return order.has("refunded") ? "已退款" : "已关闭";
            default:
                return "支付失败";
        }
    }

    static String showName(String payType) {
        return "1".equals(payType) ? "支付宝" : "2".equals(payType) ? "微信支付" : "3".equals(payType) ? "云闪付" : "4".equals(payType) ? "花呗分期" : "";
    }

    /**
     * 0 refund period over, 1 refundable, 2 not refundable (unpaid or refunded).
     */
    static String inRtndayScope(JsonObject order) {
        if (!PAID.equals(order.get("payStatus").getAsString())) {
            return "2";
        }
        LocalDate paid = LocalDate.parse(order.get("createDate").getAsString().substring(0, 10));
        return paid.plusDays(REFUND_DAYS).isBefore(LocalDate.now()) ? "0" : "1";
    }

    static Object orderDetail(ServerState state, Call call) throws ApiError {
        JsonObject order = ownOrder(state, call);
        String payType = string(order, "payType");
        int fen = fen(order);
        int fee = PAID.equals(order.get("payStatus").getAsString())
                ? RATE.multiply(new BigDecimal(fen)).setScale(0, RoundingMode.HALF_UP).intValue() : 0;
        JsonObject vendor = ServerState.find(state.vendors, "id", order.get("vendorId").getAsString());
        JsonObject store = ServerState.find(state.stores, "storeId", order.get("storeId").getAsString());
        JsonObject cashier = ServerState.find(state.users, "userId", order.get("userId").getAsString());
        JsonObject boss = ServerState.find(state.users, "phone", string(vendor, "legalPersonPhone"));

        JsonObject detail = new JsonObject();
        detail.addProperty("fqType", "1".equals(payType) ? "zfb" : "2".equals(payType) ? "WECHAT_PAY" : "3".equals(payType) ? "JD_PAY" : "4".equals(payType) ? "hb" : null);
        detail.addProperty("fqShowName", showName(payType));
        detail.addProperty("fqInfo", "4".equals(payType) ? "分" + string(order, "fqNum") + "期" : "");
        detail.addProperty("amount", String.valueOf(fen));
        detail.add("billAmount", order.get("amount"));
        detail.addProperty("vendorInAccountAmount", fen - fee);
        detail.addProperty("serviceFee", RATE.movePointRight(2).stripTrailingZeros().toPlainString() + "%");
        detail.addProperty("tradeResult", tradeResult(order));
        // An order's red packet (WalletEndpoints' activityType 1, billId = the order's number).
        JsonObject packet = null;
        for (JsonElement element : ServerState.filter(state.redPackages, "billId", order.get("outTradeNo").getAsString())) {
            if (element.getAsJsonObject().get("activityType").getAsInt() == 1) {
                packet = element.getAsJsonObject();
            }
        }
        detail.addProperty("redPacketStatus", packet == null ? 0 : 1);
        if (packet != null) {
            detail.add("receiptCondition", packet.get("activityName"));
            detail.addProperty("bonus", new BigDecimal(packet.get("bonus").getAsInt()).movePointLeft(2).toPlainString());
            detail.addProperty("bonusDate", packet.get("beginTime").getAsString() + " - " + packet.get("endTime").getAsString());
            detail.add("receiptAccount", packet.get("alipayAccount"));
        }
        detail.add("outTradeNo", order.get("outTradeNo"));
        detail.addProperty("tradeNo", string(order, "tradeNo"));
        detail.add("createDate", order.get("createDate"));
        detail.addProperty("remark", string(order, "remark"));
        detail.addProperty("vendorName", string(vendor, "vendorName"));
        detail.addProperty("storeName", string(store, "storeName"));
        detail.addProperty("vendorAlipayAccount", string(boss, "alipayAccount"));
        detail.addProperty("userName", string(cashier, "userName"));
        detail.addProperty("tradeChannel", "APP");
        detail.addProperty("buyerLogonId", string(order, "buyerLogonId"));
        detail.addProperty("clientPhone", string(order, "clientPhone"));
        detail.addProperty("inRtndayScope", inRtndayScope(order));
        return detail;
    }

    /**
     * The orders of the login user's vendor, newest first, pageSize a page from pageNum 1.
     */
    static Object orderList(ServerState state, Call call) throws ApiError {
        JsonObject user = user(state, call.string("loginUserId"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : ServerState.filter(state.orders, "vendorId", user.get("vendorId").getAsString())) {
            orders.add(0, element.getAsJsonObject());
        }
        orders.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        int pageNum = call.body().has("pageNum") ? call.body().get("pageNum").getAsInt() : 1;
        int pageSize = call.body().has("pageSize") ? call.body().get("pageSize").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(orders.size(), pageNum * pageSize); i++) {
            JsonObject order = orders.get(i);
            JsonObject row = new JsonObject();
            row.add("outTradeNo", order.get("outTradeNo"));
            row.addProperty("amount", String.valueOf(fen(order)));
            row.addProperty("tradeResult", tradeResult(order));
            row.addProperty("fqShowName", showName(string(order, "payType")));
            row.add("createDate", order.get("createDate"));
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    /**
     * The vendor's cloud-pay channels (its "cloudPay" record in the seed); -1 when it has none.
     */
    static Object checkCloudStatus(ServerState state, Call call) throws ApiError {
        JsonObject vendor = ServerState.find(state.vendors, "id", call.string("vendorId"));
        if (vendor == null) {
            throw new ApiError("1004", "商户不存在");
        }
        JsonObject status = new JsonObject();
        if (!vendor.has("cloudPay")) {
            status.addProperty("status", -1);
            return status;
        }
        JsonObject cloudPay = vendor.getAsJsonObject("cloudPay");
        status.addProperty("status", 1);
        status.add("wxFlag", cloudPay.get("wxFlag"));
        status.add("ysfFlag", cloudPay.get("ysfFlag"));
        return status;
    }

    /**
     * Makes a new 6-digit refund code for a refundable order, replacing any earlier one, and keeps
     * it with the order. Nothing is sent: the code is printed as a code for the user's phone.
     */
    static Object getRefundAuthCode(ServerState state, Call call) throws ApiError {
        JsonObject order = ownOrder(state, call);
        String phone = user(state, call.string("loginUserId")).get("phone").getAsString();
        if (!"1".equals(inRtndayScope(order))) {
            throw new ApiError("1013", "该订单不可退款");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        order.addProperty("refundAuthCode", code);
        System.out.println("auth code for " + phone + " (type refund " + order.get("outTradeNo").getAsString() + "): " + code);
        return null;
    }

    /**
     * Refunds the whole amount (refundAmount in fen) when the code matches; the order is closed.
     */
    static Object refund(ServerState state, Call call) throws ApiError {
        JsonObject order = ownOrder(state, call);
        if (!"1".equals(inRtndayScope(order))) {
            throw new ApiError("1013", "该订单不可退款");
        }
        String code = string(order, "refundAuthCode");
        if (code == null || !code.equals(call.string("authCode"))) {
            throw new ApiError("1014", "退款验证码错误");
        }
        if (!String.valueOf(fen(order)).equals(call.string("refundAmount"))) {
            throw new ApiError("1015", "退款金额须为订单金额");
        }
        order.remove("refundAuthCode");
        order.addProperty("payStatus", CLOSED);
        order.addProperty("refunded", true);
        return new Unwrapped(envelope(null, "退款成功"));
    }
}
