package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The WeChat sign-up (channel 4): the stored application and wxRegister. Its photos go to the file
 * center (ChannelEndpoints.upload) with mainTableName "tb_wx_vendor_submit"; its review and
 * signature are ChannelEndpoints' "test/review" and "test/sign".
 */
public class WxEndpoints {
    static final int WX = 4;
    static final String TABLE = "tb_wx_vendor_submit";
    /** The photos every application needs: ID portrait side, ID emblem side, entrance, inside. */
    static final int[] PHOTOS = {41, 42, 43, 44};

    public static void register(Routes routes, ServerState state) {
        routes.add("app/wx/vendor/query.do", call -> query(state, call));
        routes.add("app/wx/vendor/register.do", call -> register(state, call));
    }

    /**
     * The vendor's application as QueryWxResponse reads it ({submit, fileParams}), or null when
     * there is none; while it awaits the signature, submit.signUrl is the url the merchant signs at.
     */
    static Object query(ServerState state, Call call) throws ApiError {
        String vendorId = HomeEndpoints.vendor(state, call).get("id").getAsString();
        JsonObject application = ChannelEndpoints.application(state, vendorId, WX);
        if (application == null) {
            return null;
        }
        JsonObject submit = application.getAsJsonObject("submit").deepCopy();
        if (ChannelEndpoints.SIGNING.equals(ChannelEndpoints.stage(application))) {
            submit.addProperty("signUrl", ChannelEndpoints.signUrl(state, vendorId, WX));
        }
        JsonObject reply = new JsonObject();
        reply.add("submit", submit);
        reply.add("fileParams", application.get("fileParams"));
        return reply;
    }

    /**
     * A WeChat application (WxRegisterRequest). The SMS code (type "53") must be the one sent to
     * its phone; the business type, the bank and its branch must exist; the four photos must have
     * been uploaded by the vendor to the WeChat form under their index.
     */
    static Object register(ServerState state, Call call) throws ApiError {
        String vendorId = HomeEndpoints.vendor(state, call).get("id").getAsString();
        String phone = call.string("phone");
        ChannelEndpoints.checkAuthCode(state, phone, call.string("authCode"));
        String name = call.string("vendorOffcialName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError("1401", "请填写商户全称");
        }
        ChannelEndpoints.tradeType(state, call);
        ChannelEndpoints.checkBranch(state, call.string("balancebankId"), "subBankId", call.string("balanceSubbankId"));
        JsonArray files = ChannelEndpoints.fileList(call.body());
        for (int index : PHOTOS) {
            JsonObject file = null;
            for (JsonElement element : files) {
                if (element.getAsJsonObject().get("fileIndex").getAsInt() == index) {
                    file = element.getAsJsonObject();
                }
            }
            if (file == null || !ChannelEndpoints.uploaded(state, vendorId, TABLE, String.valueOf(index), OrderEndpoints.string(file, "smallShowUrl"))) {
                throw new ApiError("1311", "照片" + index + "未上传，请重新上传");
            }
        }
        JsonObject submit = call.body().deepCopy();
        submit.remove("authCode");
        ChannelEndpoints.apply(state, vendorId, WX, submit, files);
        state.authCodes.remove(phone);
        return null;
    }
}
