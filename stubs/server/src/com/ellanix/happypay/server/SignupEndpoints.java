package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The cloud-pay (channel 5) and Alipay face-to-face (channel 7) sign-ups, the cloud-pay settlement
 * card and the merchant category tree. Applications go through ChannelEndpoints.apply, so their
 * status shows in passageList and the acquirer answers them at "test/review"; a face-to-face one
 * sent back for "signing" shows its confirmUrl there. Photos come through the shared file center
 * path, under mainTableName CLOUD_TABLE or FACE_TABLE.
 */
public class SignupEndpoints {
    static final int CLOUD_PAY = 5;
    static final int FACE_TO_FACE = 7;
    static final String CLOUD_TABLE = "tb_liuyin_vendor_submit";
    static final String FACE_TABLE = "tb_face_to_face_submit";

    public static void register(Routes routes, ServerState state) {
        routes.add("app/liuyin/vendor/query.do", call -> queryCloudPayData(state, call));
        routes.add("app/liuyin/vendor/register.do", call -> cloudPayRegister(state, call));
        routes.add("app/jdCard/updateSettleBank", call -> changeCard(state, call));
        routes.add("app/faceToFace/getAllMcc", call -> state.mcc);
        routes.add("app/faceToFace/getRegisterInfo", call -> queryFaceToFacePay(state, call));
        routes.add("app/faceToFace/register", call -> faceRegister(state, call));
    }

    private static String vendorId(ServerState state, Call call) throws ApiError {
        return HomeEndpoints.vendor(state, call).get("id").getAsString();
    }

    /**
     * The cloud-pay application as QueryCloudPayResponse reads it ({submit, fileParams}), or null.
     */
    static Object queryCloudPayData(ServerState state, Call call) throws ApiError {
        return ChannelEndpoints.stored(state, call, CLOUD_PAY);
    }

    /**
     * A cloud-pay application (CloudPayRegisterRequest). The SMS code must be the one sent to its
     * phone; the business type, region, bank and branch must exist (the type's and region's names
     * are filled in); each photo must be one the vendor uploaded to the cloud-pay form.
     */
    static Object cloudPayRegister(ServerState state, Call call) throws ApiError {
        String vendorId = vendorId(state, call);
        JsonObject submit = call.body().deepCopy();
        String phone = call.string("phone");
        ChannelEndpoints.checkAuthCode(state, phone, call.string("authCode"));
        submit.add("tradeCodeTypeName", ChannelEndpoints.tradeType(state, call).get("propertyValue"));
        ChannelEndpoints.region(state, call, submit, "linkmanProvinceName", "linkmanCityName", "linkmanCountyName");
        ChannelEndpoints.checkBranch(state, call.string("balanceBankId"), "subBankName", call.string("balanceSubbankName"));
        JsonArray files = uploaded(state, vendorId, CLOUD_TABLE, submit);
        state.authCodes.remove(phone);
        submit.remove("authCode");
        ChannelEndpoints.apply(state, vendorId, CLOUD_PAY, submit, files);
        return null;
    }

    /**
     * The form's fileList, each photo checked to be one the vendor uploaded to the table for its
     * slot. The cloud-pay second step files the bank card (11) under 2 as well, and the natural
     * person's hand-held ID (7) under 15.
     */
    private static JsonArray uploaded(ServerState state, String vendorId, String table, JsonObject submit) throws ApiError {
        JsonArray files = ChannelEndpoints.fileList(submit);
        for (JsonElement element : files) {
            JsonObject file = element.getAsJsonObject();
            String index = file.get("fileIndex").getAsString();
            String url = file.has("smallShowUrl") && !file.get("smallShowUrl").isJsonNull() ? file.get("smallShowUrl").getAsString() : "";
            if (!ChannelEndpoints.uploaded(state, vendorId, table, index, url)
                    && !(CLOUD_TABLE.equals(table) && "2".equals(index) && ChannelEndpoints.uploaded(state, vendorId, table, "11", url))
                    && !(CLOUD_TABLE.equals(table) && "15".equals(index) && ChannelEndpoints.uploaded(state, vendorId, table, "7", url))) {
                throw new ApiError("1311", "照片" + index + "未上传，请重新上传");
            }
        }
        return files;
    }

    /**
     * The new settlement card of an open cloud-pay channel (ChangeCardRequest): the bank and its
     * branch must exist; the application's card, bank, branch and bound phone are replaced.
     */
    static Object changeCard(ServerState state, Call call) throws ApiError {
        JsonObject application = ChannelEndpoints.application(state, vendorId(state, call), CLOUD_PAY);
        if (application == null || !ChannelEndpoints.APPROVED.equals(ChannelEndpoints.stage(application))) {
            throw new ApiError("1401", "云闪付通道未开通");
        }
        String accountNo = call.string("accountNo");
        if (accountNo == null || !accountNo.matches("\\d{8,30}")) {
            throw new ApiError("1402", "请填写正确的银行卡号");
        }
        JsonObject bank = ServerState.find(state.banks, "bankId", call.string("bankId"));
        JsonObject branch = bank == null ? null : ServerState.find(bank.getAsJsonArray("branches"), "subBankId", call.string("bankBranchId"));
        if (branch == null) {
            throw new ApiError("1310", "请选择开户银行及其支行");
        }
        JsonObject submit = application.getAsJsonObject("submit");
        submit.addProperty("balanceAccountNo", accountNo);
        submit.add("balanceBankId", bank.get("bankId"));
        submit.add("balanceBank", bank.get("bankName"));
        submit.add("balanceSubbankName", branch.get("subBankName"));
        submit.addProperty("balanceAccountPhone", call.string("balanceAccountPhone"));
        return null;
    }

    /**
     * The face-to-face application as FaceRegisterRequest reads it, or null.
     */
    static Object queryFaceToFacePay(ServerState state, Call call) throws ApiError {
        JsonObject application = ChannelEndpoints.application(state, vendorId(state, call), FACE_TO_FACE);
        return application == null ? null : application.get("submit");
    }

    /**
     * A face-to-face application (FaceRegisterRequest): an Alipay account, a contact with a mobile
     * phone, a category of the tree (its name filled in) and the two shop photos (1 front, 2
     * inside), uploaded by the vendor to the face-to-face form.
     */
    static Object faceRegister(ServerState state, Call call) throws ApiError {
        String vendorId = vendorId(state, call);
        JsonObject submit = call.body().deepCopy();
        if (blank(call.string("alipayAccount"))) {
            throw new ApiError("1403", "请填写支付宝账号");
        }
        if (blank(call.string("contactName"))) {
            throw new ApiError("1404", "请填写联系人姓名");
        }
        if (call.string("contactPhone") == null || !call.string("contactPhone").matches("1\\d{10}")) {
            throw new ApiError("1003", "手机号码格式不正确");
        }
        JsonObject category = category(state, call.string("categoryCode"));
        if (category == null) {
            throw new ApiError("1405", "请选择经营类目");
        }
        submit.add("categoryName", category.get("level_3"));
        JsonArray files = uploaded(state, vendorId, FACE_TABLE, submit);
        for (int index = 1; index <= 2; index++) {
            if (ServerState.find(files, "fileIndex", "" + index) == null) {
                throw new ApiError("1406", index == 1 ? "请上传门头照" : "请上传店内照");
            }
        }
        ChannelEndpoints.apply(state, vendorId, FACE_TO_FACE, submit, files);
        return null;
    }

    private static JsonObject category(ServerState state, String code) {
        for (JsonElement one : state.mcc) {
            for (JsonElement two : one.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject three = ServerState.find(two.getAsJsonObject().getAsJsonArray("children"), "categoryCodeF2f", code);
                if (three != null) {
                    return three;
                }
            }
        }
        return null;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
