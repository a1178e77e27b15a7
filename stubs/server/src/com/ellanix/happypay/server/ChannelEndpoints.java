package com.ellanix.happypay.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * The payment channels and their sign-ups, shared by every sign-up area, with the Huifu sign-up,
 * the file center, the bank and business-type lists and the address check.
 *
 * <p>passageList shows each channel of the seed's "channels" with the status of the vendor's
 * sign-up for it (state.applications, one per vendor and channel). A sign-up area adds its channel
 * to the seed's "channels", stores a submitted application with {@link #apply} (the channel goes
 * to "in review") and reads it back with {@link #application}; its review is POST "test/review"
 * {vendorId, channelId, status: "approved" | "rejected" | "signing", remark}, the acquirer's part,
 * and a "signing" application is signed by opening its sign url (GET "test/sign"). A face-to-face
 * review may also answer with one of its upgrade stages, and a Huifu one may fail its Alipay or
 * WeChat part ("zfbStatus" or "wxStatus": 4). How a stage shows in a channel row is
 * {@link #row}. Uploads of every area go to the one file center path
 * "filecenter/app/faceToFaceUpLoad" (mainTableName tells the areas apart).
 */
public class ChannelEndpoints {
    static final int HUIFU = 9;
    /** Stages of an application: waiting for the acquirer, and its three answers. */
    static final String REVIEW = "review";
    static final String APPROVED = "approved";
    static final String REJECTED = "rejected";
    static final String SIGNING = "signing";
    /** The face-to-face channel's upgrade stages: awaiting the upgrade (with the acquirer's remark),
     * the rate upgrade in progress, awaiting the merchant's Huabei instalment signature. */
    static final String UPGRADE = "upgrade";
    static final String UPGRADING = "upgrading";
    static final String HUABEI_SIGNING = "huabeiSigning";

    public static void register(Routes routes, ServerState state) {
        routes.add("app/channel/getChannelInfo_new", call -> passageList(state, call));
        routes.add("test/review", call -> review(state, call));
        routes.add("test/sign", call -> sign(state, call));
        routes.add("filecenter/app/faceToFaceUpLoad", call -> upload(state, call));
        routes.add("app/huifu/vendor/getRegisterInfo.do", call -> huifuRegisterInfo(state, call));
        routes.add("app/huifu/vendor/register.do", call -> huifuRegister(state, call));
        routes.add("app/huifu/vendor/getRate.do", call -> rate(state, HUIFU));
        routes.add("zft/business/classList.do", call -> state.vendorCodes);
        routes.add("app/liuyin/vendor/queryBankInfo.do", call -> banks(state));
        routes.add("app/liuyin/vendor/queryBranchBankInfo.do", call -> branches(state, call));
        routes.add("app/zft/checkAreaCode", call -> checkAddress(state, call));
    }

    /**
     * The vendor's sign-up for the channel, or null.
     */
    public static JsonObject application(ServerState state, String vendorId, int channelId) {
        for (JsonElement element : ServerState.filter(state.applications, "vendorId", vendorId)) {
            if (element.getAsJsonObject().get("channelId").getAsInt() == channelId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Stores a submitted application (submit as the app sent it, fileParams its photos); the
     * channel goes to "in review". Refused while one is in review or once the channel is open.
     */
    public static JsonObject apply(ServerState state, String vendorId, int channelId, JsonObject submit, JsonArray fileParams) throws ApiError {
        JsonObject application = application(state, vendorId, channelId);
        if (application != null && REVIEW.equals(stage(application))) {
            throw new ApiError("1301", "资料审核中，请勿重复提交");
        }
        if (application != null && !REJECTED.equals(stage(application))) {
            throw new ApiError("1302", "通道已开通");
        }
        if (application == null) {
            application = new JsonObject();
            application.addProperty("vendorId", vendorId);
            application.addProperty("channelId", channelId);
            state.applications.add(application);
        }
        application.addProperty("stage", REVIEW);
        application.add("remark", null);
        application.remove("zfbStatus");
        application.remove("wxStatus");
        application.add("submit", submit);
        application.add("fileParams", fileParams);
        return application;
    }

    static String stage(JsonObject application) {
        return application.get("stage").getAsString();
    }

    /**
     * One channel as PassageResponse reads it. Status: 0 not applied, 1 in review, 2 approved, 3
     * rejected, 4 awaiting signing; 5, 6 and 7 the face-to-face upgrade stages. Huifu (9) signs its
     * WeChat part once approved: status 2 with wxStatus 5 and the sign url; its Alipay and WeChat
     * parts are 1 when open and 4 when they failed, a rejection with a failed Alipay part carrying
     * the remark as zfbRemark.
     */
    static JsonObject row(ServerState state, JsonObject channel, JsonObject application) {
        int channelId = channel.get("channelId").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("channelId", channelId);
        row.add("channelName", channel.get("channelName"));
        row.add("payType", channel.get("payType"));
        row.add("remark", channel.get("remark"));
        row.addProperty("status", 0);
        if (application == null) {
            return row;
        }
        String stage = stage(application);
        String signUrl = signUrl(state, application.get("vendorId").getAsString(), channelId);
        if (REVIEW.equals(stage)) {
            row.addProperty("status", 1);
            row.addProperty("remark", "资料审核中，请耐心等待");
        } else if (REJECTED.equals(stage)) {
            row.addProperty("status", 3);
            row.add("remark", application.get("remark"));
            if (application.has("zfbStatus")) {
                row.add("zfbStatus", application.get("zfbStatus"));
                row.add("zfbRemark", application.get("remark"));
            }
        } else if (UPGRADE.equals(stage)) {
            row.addProperty("status", 5);
            row.add("remark", application.get("remark"));
        } else if (UPGRADING.equals(stage)) {
            row.addProperty("status", 6);
        } else if (HUABEI_SIGNING.equals(stage)) {
            row.addProperty("status", 7);
        } else if (APPROVED.equals(stage) || channelId == HUIFU) {
            row.addProperty("status", 2);
            row.addProperty("remark", "通道已开通");
            if (channelId == HUIFU) {
                row.addProperty("zfbStatus", application.has("zfbStatus") ? 4 : 1);
                row.addProperty("wxStatus", application.has("wxStatus") ? 4 : APPROVED.equals(stage) ? 1 : 5);
                // The app shows this url as the image of the QR code that the merchant scans.
                row.addProperty("wxSignUrl", APPROVED.equals(stage) ? null : qrCode(signUrl));
            }
        } else {
            row.addProperty("status", 4);
            row.addProperty("remark", "审核已通过，请完成签约");
            row.addProperty("confirmUrl", signUrl);
        }
        return row;
    }

    /**
     * A PNG of the QR code of the text, as a data: url.
     */
    static String qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object passageList(ServerState state, Call call) throws ApiError {
        String vendorId = HomeEndpoints.vendor(state, call).get("id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement channel : state.channels) {
            list.add(row(state, channel.getAsJsonObject(), application(state, vendorId, channel.getAsJsonObject().get("channelId").getAsInt())));
        }
        return list;
    }

    /**
     * The acquirer's answer to an application in review: approved, rejected (remark required) or
     * awaiting the merchant's signature; for face-to-face also an upgrade stage (awaiting the
     * upgrade needs a remark); for Huifu with its Alipay or WeChat part failed (4).
     */
    static Object review(ServerState state, Call call) throws ApiError {
        String channelId = call.string("channelId");
        JsonObject application = channelId == null ? null : application(state, call.string("vendorId"), Integer.parseInt(channelId));
        if (application == null || !REVIEW.equals(stage(application))) {
            throw new ApiError("1303", "没有待审核的申请");
        }
        int id = Integer.parseInt(channelId);
        String status = call.string("status");
        boolean upgrade = id == SignupEndpoints.FACE_TO_FACE
                && (UPGRADE.equals(status) || UPGRADING.equals(status) || HUABEI_SIGNING.equals(status));
        if (!REJECTED.equals(status) && !APPROVED.equals(status) && !SIGNING.equals(status) && !upgrade) {
            throw new ApiError("1305", "未知的审核结果");
        }
        if (REJECTED.equals(status) || UPGRADE.equals(status)) {
            String remark = call.string("remark");
            if (remark == null || remark.trim().isEmpty()) {
                throw new ApiError("1304", "请填写驳回原因");
            }
            application.addProperty("remark", remark);
        }
        if (id == HUIFU) {
            for (String part : new String[]{"zfbStatus", "wxStatus"}) {
                if ("4".equals(call.string(part))) {
                    application.addProperty(part, 4);
                }
            }
        }
        application.addProperty("stage", status);
        return null;
    }

    /** Where the merchant signs the vendor's application to the channel (answered by sign). */
    static String signUrl(ServerState state, String vendorId, int channelId) {
        return state.address + "test/sign?vendorId=" + vendorId + "&channelId=" + channelId;
    }

    /**
     * The sign url of an application awaiting signature, opened by the merchant: the channel opens.
     */
    static Object sign(ServerState state, Call call) throws ApiError {
        String channelId = call.query("channelId");
        JsonObject application = channelId == null ? null : application(state, call.query("vendorId"), Integer.parseInt(channelId));
        if (application == null || !SIGNING.equals(stage(application))) {
            throw new ApiError("1306", "没有待签约的申请");
        }
        application.addProperty("stage", APPROVED);
        return null;
    }

    /**
     * Stores the multipart "file" part for the vendor's form (mainTableName) and image slot; the
     * reply {fileId, smallShowUrl} is HuabaiFileInfo, the url carries the picture itself.
     */
    static Object upload(ServerState state, Call call) throws ApiError {
        if (ServerState.find(state.vendors, "id", call.query("vendorId")) == null) {
            throw new ApiError("1004", "商户不存在");
        }
        // The part: "--boundary" CRLF, headers, CRLF CRLF, the bytes, CRLF "--boundary".
        String body = new String(call.raw(), StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        int headersEnd = body.indexOf("\r\n\r\n");
        int end = lineEnd < 0 || headersEnd < 0 ? -1 : body.indexOf("\r\n" + body.substring(0, lineEnd), headersEnd);
        if (end < 0 || !body.substring(0, headersEnd).contains("name=\"file\"") || end == headersEnd + 4) {
            throw new ApiError("1307", "请选择上传的文件");
        }
        String headers = body.substring(lineEnd, headersEnd);
        String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
        String type = headers.contains("Content-Type: ") ? headers.replaceAll("(?s).*Content-Type: ([^\\r\\n]*).*", "$1") : "application/octet-stream";
        byte[] bytes = body.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);

        JsonObject file = new JsonObject();
        file.addProperty("fileId", "F" + (state.files.size() + 1));
        file.addProperty("vendorId", call.query("vendorId"));
        file.addProperty("mainTableName", call.query("mainTableName"));
        file.addProperty("imageIndex", call.query("imageIndex"));
        file.addProperty("fileName", fileName);
        file.addProperty("smallShowUrl", "data:" + type + ";base64," + Base64.getEncoder().encodeToString(bytes));
        state.files.add(file);
        JsonObject reply = new JsonObject();
        reply.add("fileId", file.get("fileId"));
        reply.add("smallShowUrl", file.get("smallShowUrl"));
        return reply;
    }

    /**
     * The vendor's Huifu application as HuifuRegisterInfoResponse reads it, or null when none.
     */
    static Object huifuRegisterInfo(ServerState state, Call call) throws ApiError {
        return stored(state, call, HUIFU);
    }

    /**
     * The vendor's application for the channel as a sign-up form reads it back ({submit,
     * fileParams}), or null when there is none.
     */
    static JsonObject stored(ServerState state, Call call, int channelId) throws ApiError {
        JsonObject application = application(state, HomeEndpoints.vendor(state, call).get("id").getAsString(), channelId);
        if (application == null) {
            return null;
        }
        JsonObject stored = new JsonObject();
        stored.add("submit", application.get("submit"));
        stored.add("fileParams", application.get("fileParams"));
        return stored;
    }

    /**
     * A Huifu application (HuifuRegisterRequest). The SMS code (type "160") must be the one sent to
     * its phone; the business type, the region, the bank and its branch must exist (their names are
     * filled in from the codes); each photo must have been uploaded by the vendor to the Huifu form.
     */
    static Object huifuRegister(ServerState state, Call call) throws ApiError {
        String vendorId = HomeEndpoints.vendor(state, call).get("id").getAsString();
        JsonObject submit = call.body().deepCopy();
        String phone = call.string("phone");
        checkAuthCode(state, phone, call.string("authCode"));
        submit.add("tradeCodeTypeName", tradeType(state, call).get("propertyValue"));
        region(state, call, submit, "vendorProvinceName", "vendorCityName", "vendorConturyName");
        checkBranch(state, call.string("bankId"), "subBankId", call.string("subBankId"));
        JsonArray files = fileList(submit);
        for (JsonElement element : files) {
            String index = element.getAsJsonObject().get("fileIndex").getAsString();
            if (!uploaded(state, vendorId, "tb_vendor_hf", index, element.getAsJsonObject().get("smallShowUrl").getAsString())) {
                throw new ApiError("1311", "照片" + index + "未上传，请重新上传");
            }
        }
        state.authCodes.remove(phone);
        submit.remove("authCode");
        apply(state, vendorId, HUIFU, submit, files);
        return null;
    }

    /**
     * The checks the sign-up forms share. The SMS code must be the one sent to the phone (the
     * caller uses it up once the application is stored).
     */
    static void checkAuthCode(ServerState state, String phone, String code) throws ApiError {
        if (code == null || !code.equals(state.authCodes.get(phone))) {
            throw new ApiError("1002", "验证码错误");
        }
    }

    /**
     * The business type the form's tradeCodeTypeCode picks, which must exist.
     */
    static JsonObject tradeType(ServerState state, Call call) throws ApiError {
        JsonObject type = ServerState.find(state.vendorCodes, "shortCode", call.string("tradeCodeTypeCode"));
        if (type == null) {
            throw new ApiError("1308", "请选择商户类别");
        }
        return type;
    }

    /**
     * The province, city and county the form picks (vendorProvinceCode, vendorCityCode,
     * vendorConturyCode) must exist; their names go into submit under the form's own members.
     */
    static void region(ServerState state, Call call, JsonObject submit, String provinceMember, String cityMember, String countyMember)
            throws ApiError {
        JsonObject province = ServerState.find(state.provinces, "provinceCode", call.string("vendorProvinceCode"));
        JsonObject city = province == null ? null : ServerState.find(province.getAsJsonArray("cityList"), "cityCode", call.string("vendorCityCode"));
        JsonObject county = city == null ? null : ServerState.find(city.getAsJsonArray("countList"), "countyCode", call.string("vendorConturyCode"));
        if (county == null) {
            throw new ApiError("1309", "请选择省市区");
        }
        submit.add(provinceMember, province.get("provinceName"));
        submit.add(cityMember, city.get("cityName"));
        submit.add(countyMember, county.get("countyName"));
    }

    /**
     * The bank must exist and have a branch whose member (subBankId or subBankName) is value.
     */
    static void checkBranch(ServerState state, String bankId, String member, String value) throws ApiError {
        JsonObject bank = ServerState.find(state.banks, "bankId", bankId);
        if (bank == null || ServerState.find(bank.getAsJsonArray("branches"), member, value) == null) {
            throw new ApiError("1310", "请选择开户银行及其支行");
        }
    }

    /**
     * The form's fileList, or an empty list when it has none.
     */
    static JsonArray fileList(JsonObject form) {
        return form.has("fileList") && form.get("fileList").isJsonArray() ? form.getAsJsonArray("fileList") : new JsonArray();
    }

    /**
     * Whether the vendor uploaded this picture to the form's table for the image slot.
     */
    public static boolean uploaded(ServerState state, String vendorId, String mainTableName, String imageIndex, String url) {
        for (JsonElement element : ServerState.filter(state.files, "smallShowUrl", url)) {
            JsonObject upload = element.getAsJsonObject();
            if (vendorId.equals(upload.get("vendorId").getAsString()) && mainTableName.equals(upload.get("mainTableName").getAsString())
                    && imageIndex.equals(upload.get("imageIndex").getAsString())) {
                return true;
            }
        }
        return false;
    }

    static Object rate(ServerState state, int channelId) throws ApiError {
        for (JsonElement channel : state.channels) {
            if (channel.getAsJsonObject().get("channelId").getAsInt() == channelId) {
                return channel.getAsJsonObject().get("rate");
            }
        }
        throw new ApiError("1312", "通道不存在");
    }

    static Object banks(ServerState state) {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.banks) {
            JsonObject bank = new JsonObject();
            bank.add("bankId", element.getAsJsonObject().get("bankId"));
            bank.add("bankName", element.getAsJsonObject().get("bankName"));
            list.add(bank);
        }
        return list;
    }

    static Object branches(ServerState state, Call call) throws ApiError {
        JsonObject bank = ServerState.find(state.banks, "bankId", call.string("bankId"));
        if (bank == null) {
            throw new ApiError("1313", "请先选择银行");
        }
        return bank.getAsJsonArray("branches");
    }

    /**
     * A natural person's located area must be the region picked in the form: the located code is
     * the picked county's or city's, or the located province and city names are the picked ones.
     */
    static Object checkAddress(ServerState state, Call call) throws ApiError {
        JsonObject province = ServerState.find(state.provinces, "provinceCode", call.string("vendorProvinceCode"));
        JsonObject city = province == null ? null : ServerState.find(province.getAsJsonArray("cityList"), "cityCode", call.string("vendorCityCode"));
        if (city == null) {
            throw new ApiError("1309", "请选择省市区");
        }
        String located = call.string("locationCountyCode");
        boolean same = located != null && (located.equals(call.string("vendorConturyCode")) || located.equals(call.string("vendorCityCode")))
                || province.get("provinceName").getAsString().equals(call.string("locationProvinceName"))
                && city.get("cityName").getAsString().equals(call.string("locationCityName"));
        if (!same) {
            throw new ApiError("1314", "定位地址与所选省市区不一致");
        }
        return null;
    }
}
