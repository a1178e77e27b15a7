/*
 * Drives the merchant sign-up screens in Robolectric against a stub server, using Forms helpers to
 * type text, pick list rows, upload an album photo and carry results back between screens. The
 * cloud-pay test fills both form screens. Some photos come through album picks and others are put
 * straight into the form's static file map. ID and bank numbers come from placed OCR results, and
 * the SMS code comes from printed output. Other tests post review answers to the stub server to
 * move an application to approved, rejected or signing. Some call the HTTP service directly
 * through RxRetrofit, blocking on its first response, to check what the server refuses.
 */
package com.ellanix.happypay.activity;

import static com.ellanix.happypay.activity.Forms.authCode;
import static com.ellanix.happypay.activity.Forms.get;
import static com.ellanix.happypay.activity.Forms.part;
import static com.ellanix.happypay.activity.Forms.pick;
import static com.ellanix.happypay.activity.Forms.post;
import static com.ellanix.happypay.activity.Forms.refresh;
import static com.ellanix.happypay.activity.Forms.returnTo;
import static com.ellanix.happypay.activity.Forms.row;
import static com.ellanix.happypay.activity.Forms.text;
import static com.ellanix.happypay.activity.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.ChangeCardRequest;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.CloudPayRegisterRequest;
import com.ellanix.happypay.model.FaceRegisterRequest;
import com.ellanix.happypay.model.QueryCloudPayDataRequest;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cloud-pay sign-up over its two screens, its info page and settlement card,
 * and the Alipay face-to-face sign-up with its signing QR and info page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SignupTest {
    /**
     * Phone used for the legal person, bank and contact fields and for the SMS codes; it differs
     * from the login number.
     */
    private static final String PHONE = "13700000005";
    /**
     * The two constants below are the channel row labels; row() and apply() find a channel's row
     * by this text.
     */
    private static final String CLOUD = "云闪付通道";
    private static final String FACE = "支付宝当面付";
    /**
     * Application context, used to read the string resources the channel rows show as their
     * status.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Made once per test by Forms.photo and reused for every album pick and direct upload.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001", "123456");
        photo = Forms.photo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cloudPayApplicationFromTheTwoScreensIsInReview() throws Exception {
        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        // The channel screen stores region data in shared preferences; the test waits for it so
        // the form's region picker has data to show.
        TestServer.waitUntil(() -> !"".equals(SharedPreferencesUtils.get(app, "PROVINCE_DATA", "")));
        row(passage, CLOUD).findViewById(R.id.tv_passage_apply).performClick();

        // next() returns the activity the last click started; the cast checks that the apply link
        // opens the first form screen for a new application.
        CloudPayRegisterActivity first = (CloudPayRegisterActivity) TestServer.next();
        type(first, R.id.et_vendor_name, "幸福便利店");
        type(first, R.id.et_vendor_alias, "幸福");
        type(first, R.id.et_vendor_email, "shop@example.com");
        type(first, R.id.et_business_domain, "日用百货零售");
        type(first, R.id.et_license_number, "92440106MA5CXXXX2Y");
        type(first, R.id.tv_business_license_start_date, "2020-01-01");
        type(first, R.id.tv_business_license_end_date, "2040-01-01");
        type(first, R.id.et_address, "天河路1号");
        // The vendor-code click opens a list, and its first row is picked.
        first.findViewById(R.id.tv_vendor_code).performClick();
        pick(first, R.id.rv_content, 0);                 // 便利店
        first.findViewById(R.id.tv_region).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store photo (index 8) goes through a real album pick, so the form's own upload path
        // is exercised once.
        upload(first, R.id.iv_store_photo, 8);
        // The other first-screen photos (indexes 1, 9 and 10) are uploaded directly and put into
        // the static map, skipping three more album picks.
        for (int index : new int[]{1, 9, 10}) {
            CloudPayRegisterActivity.cloudFile.put(index, uploaded(index));
        }
        first.findViewById(R.id.tv_next_step).performClick();

        Activity second = TestServer.next();
        type(second, R.id.et_legal_person_name, "王建国");
        type(second, R.id.et_legal_person_phone, PHONE);
        // The OCR capture returns this placed result when the ID scan icon is clicked; the number
        // reaches the field asynchronously, hence the wait.
        MLCnIcrCapture.placeCard(new MLCnIcrCaptureResult("110101199001011234"));
        second.findViewById(R.id.iv_ocr_id).performClick();
        TestServer.waitUntil(() -> text(second, R.id.et_legal_person_idcard).equals("110101199001011234"));
        type(second, R.id.tv_idcard_start_date, "2015-01-01");
        type(second, R.id.tv_idcard_end_date, "2035-01-01");
        MLBcrCapture.placeCard(new MLBcrCaptureResult("6222000011112222"));
        second.findViewById(R.id.iv_ocr_bank).performClick();
        TestServer.waitUntil(() -> text(second, R.id.et_bank_card_no).equals("6222000011112222"));
        second.findViewById(R.id.tv_bank_name).performClick();
        pick(second, R.id.rv_bank, 0);                   // 中国工商银行
        second.findViewById(R.id.tv_sub_bank_name).performClick();
        // After a bank is chosen, the same list shows its branches, and row 1 is the wanted
        // branch.
        pick(second, R.id.rv_bank, 1);                   // 中国工商银行广州天河支行
        type(second, R.id.et_bank_phone, PHONE);
        // Second-screen photos 5, 6 and 11 go into the same static map the first screen filled.
        for (int index : new int[]{5, 6, 11}) {
            CloudPayRegisterActivity.cloudFile.put(index, uploaded(index));
        }
        // Requests the SMS code for the legal person's phone and types it before submit.
        authCode(second, PHONE);
        second.findViewById(R.id.tv_submit).performClick();

        assertTrue(TestServer.next() instanceof CloudPayRegisterSuccessActivity);
        // A successful submit finishes both form screens along with opening the success screen.
        assertTrue(second.isFinishing() && first.isFinishing());
        // Carries the first form's result back to the channel list, whose row then changes to the
        // in-review label.
        returnTo(passage, first);
        TestServer.waitUntil(() -> apply(passage, CLOUD).equals(app.getString(R.string.checking)));
        // The application comes back with the region's names, which the form shows on a new try.
        assertEquals("北京市", RxRetrofit.getInstance().getService().queryCloudPayData(new QueryCloudPayDataRequest())
                .blockingFirst().getData().getSubmit().getLinkmanProvinceName());
    }

    @Test
    public void approvedCloudPayOpensItsInfoWhereAChangedCardShows() throws Exception {
        // The application is sent straight through the service, and the review for channel 5
        // approves it, so clicking the row itself opens the info screen instead of the form.
        assertEquals(BaseResponse.SUCCESS, cloudPayRegister().getCode());
        review(5, "approved");
        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        row(passage, CLOUD).performClick();

        Activity info = TestServer.next();
        assertTrue(info instanceof JdInfoActivity);
        // The info screen loads the settlement card from the server and shows the account number
        // sent at registration.
        TestServer.waitUntil(() -> text(info, R.id.tv_bank_account).equals("结算卡号：6222000011112222"));
        info.findViewById(R.id.tv_change_card).performClick();

        Activity change = TestServer.next();
        assertEquals("王建国", text(change, R.id.tv_account_name));
        // Typed with spaces; the info screen later shows the number without them.
        type(change, R.id.et_bank_card_no, "6225 8802 1234 5678");
        change.findViewById(R.id.tv_bank_name).performClick();
        pick(change, R.id.rv_bank, 0);                   // 中国工商银行
        change.findViewById(R.id.tv_sub_bank_name).performClick();
        // A branch of the first bank is picked so that the bank change below has a branch to
        // clear.
        pick(change, R.id.rv_bank, 0);
        // Another bank drops the branch of the first.
        change.findViewById(R.id.tv_bank_name).performClick();
        pick(change, R.id.rv_bank, 1);                   // 招商银行
        type(change, R.id.et_bank_phone, PHONE);
        change.findViewById(R.id.tv_submit).performClick();
        // The toast asking for a branch shows that changing the bank cleared the branch picked
        // earlier.
        TestServer.waitUntil(() -> "请选择支行".equals(ShadowToast.getTextOfLatestToast()));
        change.findViewById(R.id.tv_sub_bank_name).performClick();
        pick(change, R.id.rv_bank, 1);                   // 招商银行深圳南山支行
        change.findViewById(R.id.tv_submit).performClick();

        Activity success = TestServer.next();
        assertTrue(success instanceof ChangeCardSuccessActivity);
        assertTrue(change.isFinishing());
        // The info screen, still open below, shows the new card once the change succeeds.
        TestServer.waitUntil(() -> text(info, R.id.tv_bank_account).equals("结算卡号：6225880212345678"));
        assertEquals("开户支行：招商银行深圳南山支行", text(info, R.id.tv_sub_bank));
        // The server also stores the bank phone typed on the change screen.
        assertEquals(PHONE, RxRetrofit.getInstance().getService().queryCloudPayData(new QueryCloudPayDataRequest())
                .blockingFirst().getData().getSubmit().getBalanceAccountPhone());
        success.findViewById(R.id.tv_done).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void faceToFaceApplicationIsSignedThroughItsQrAndShowsWhatWasSent() throws Exception {
        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        // Before any application the face-to-face row shows the go-update label.
        assertEquals(app.getString(R.string.go_update), apply(passage, FACE));
        row(passage, FACE).findViewById(R.id.tv_passage_apply).performClick();

        HuabaiRegisterActivity form = (HuabaiRegisterActivity) TestServer.next();
        type(form, R.id.et_alipay_account, "shop@example.com");
        type(form, R.id.et_contact_name, "王建国");
        type(form, R.id.et_contact_phone, PHONE);
        form.findViewById(R.id.tv_category).performClick();
        Activity mcc = TestServer.next();
        // The category screen has three levels, each filled only after a row of the level above is
        // picked, so each list is awaited until shown and non-empty before its first row is
        // clicked.
        for (int level : new int[]{R.id.rv_content_one, R.id.rv_content_two, R.id.rv_content_three}) {
            RecyclerView rows = mcc.findViewById(level);
            TestServer.waitUntil(() -> rows.isShown() && rows.getChildCount() > 0);
            rows.getChildAt(0).performClick();                      // 零售 / 食品饮料 / 便利店
        }
        // The category screen's result is carried back, and the form shows the chosen leaf
        // category.
        returnTo(form, mcc);
        assertEquals("便利店", text(form, R.id.tv_category));
        // Photos 1 and 2 land in this form's own faceFile map, not in the cloud-pay static map.
        upload(form, R.id.iv_store_photo, 1);
        upload(form, R.id.iv_store_inside, 2);
        form.findViewById(R.id.tv_submit).performClick();
        TestServer.waitUntil(form::isFinishing);
        returnTo(passage, form);
        TestServer.waitUntil(() -> apply(passage, FACE).equals(app.getString(R.string.checking)));

        // The acquirer asks for the merchant's signature: the row shows the QR of the confirm url.
        review(7, "signing");
        // The row reflects the new status only after the list is reloaded.
        refresh(passage);
        TestServer.waitUntil(() -> apply(passage, FACE).equals("待您签约当面付"));
        row(passage, FACE).findViewById(R.id.tv_passage_apply).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        // The QR bitmap in the dialog is decoded back to text and must point at the stub's sign
        // endpoint under the app's base URL.
        String confirmUrl = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(confirmUrl, confirmUrl.startsWith(app.getString(R.string.base_url) + "test/sign?"));
        get(confirmUrl);                                              // the merchant scans and signs
        ShadowDialog.getLatestDialog().dismiss();
        refresh(passage);
        // Once signed, the apply label is empty and a click on the row opens the info screen.
        TestServer.waitUntil(() -> apply(passage, FACE).isEmpty());
        row(passage, FACE).performClick();

        Activity info = TestServer.next();
        assertTrue(info instanceof HuabaiInfoActivity);
        TestServer.waitUntil(() -> text(info, R.id.tv_category).equals("经营类目：便利店"));
        assertEquals("支付宝账号：shop@example.com", text(info, R.id.tv_alipay_account));
        assertEquals("联系电话：" + PHONE, text(info, R.id.tv_contact_phone));
    }

    @Test
    public void aRejectedNaturalPersonApplicationReopensWithItsTypeAndRentContract() throws Exception {
        // The file at index 1 is sent as the contract photo, and the rejection below carries a
        // remark about it.
        CloudPayFile contract = uploaded(1);
        assertEquals(BaseResponse.SUCCESS, cloudPayRegister(3, contract).getCode());
        post("{\"vendorId\": \"20001\", \"channelId\": 5, \"status\": \"rejected\", \"remark\": \"租赁合同不清晰\"}");
        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        // For a rejected application the apply link reopens the form filled with what was sent.
        row(passage, CLOUD).findViewById(R.id.tv_passage_apply).performClick();

        Activity form = TestServer.next();
        // The vendor type sent with the application (nature 3) comes back as the checked
        // natural-person button.
        assertTrue(((RadioButton) form.findViewById(R.id.rb_vendor_type_natural_person)).isChecked());
        // The reopened form puts the stored file back into the static map under its index, with
        // the same preview URL.
        assertEquals(contract.getSmallShowUrl(), CloudPayRegisterActivity.cloudFile.get(1).getSmallShowUrl());
    }

    @Test
    public void signUpsAndCardChangesBreakingTheRulesAreRefused() throws Exception {
        // A card cannot be changed before the channel is open, nor can a second application be
        // sent while one is in review.
        assertEquals(BaseResponse.SUCCESS, cloudPayRegister().getCode());
        // A card change naming bank 2 and branch 202; while the application is still in review the
        // server refuses it because the channel is not open.
        ChangeCardRequest card = new ChangeCardRequest("王建国");
        card.setAccountNo("6225880212345678");
        card.setBankId("2");
        card.setBankBranchId("202");
        assertEquals("云闪付通道未开通", RxRetrofit.getInstance().getService().changeCard(card).blockingFirst().getMessage());
        // A second application sent while the first is in review gets the duplicate-submission
        // message.
        assertEquals("资料审核中，请勿重复提交", cloudPayRegister().getMessage());
        // A branch of another bank is refused.
        review(5, "approved");
        // Only the branch id changes from the request above, so the refusal after approval comes
        // from the branch not belonging to bank 2.
        card.setBankBranchId("102");
        assertEquals("请选择开户银行及其支行", RxRetrofit.getInstance().getService().changeCard(card).blockingFirst().getMessage());

        // A face-to-face photo must have been uploaded to the face-to-face form, and both are needed.
        FaceRegisterRequest face = new FaceRegisterRequest();
        face.setAlipayAccount("shop@example.com");
        face.setContactName("王建国");
        face.setContactPhone(PHONE);
        face.setCategoryCode("2015050700000000");
        // A photo uploaded through the cloud-pay endpoint does not count as a face-to-face upload,
        // so the server reports photo 1 as missing.
        face.getFileList().add(uploaded(1));
        assertEquals("照片1未上传，请重新上传", RxRetrofit.getInstance().getService().faceRegister(face).blockingFirst().getMessage());
        // A face-to-face upload at index 1 passes that check, and the server then asks for the
        // inside photo, which the form uploads at index 2.
        face.getFileList().set(0, faceUploaded(1));
        assertEquals("请上传店内照", RxRetrofit.getInstance().getService().faceRegister(face).blockingFirst().getMessage());
    }

    /** A cloud-pay application as the two screens send it, with a fresh SMS code. */
    private BaseResponse<String> cloudPayRegister() throws Exception {
        // Defaults to company nature 0 and the store photo at index 8.
        return cloudPayRegister(0, uploaded(8));
    }

    /**
     * Requests a fresh SMS code first (listen() clears old output so last() finds only this code),
     * then builds the request with fixed vendor, region and bank values and a single file.
     */
    private BaseResponse<String> cloudPayRegister(int companyNature, CloudPayFile file) throws Exception {
        SmsInbox.listen();
        RxRetrofit.getInstance().getService().getAuthCode(new AuthCodeRequest(PHONE, "20001", "54")).blockingFirst();
        CloudPayRegisterRequest request = new CloudPayRegisterRequest();
        request.setVendorId(20001);
        request.setVendorOffcialName("幸福便利店");
        request.setTradeCodeTypeCode("5499");
        request.setVendorProvinceCode("440000");
        request.setVendorCityCode("440100");
        request.setVendorConturyCode("440104");
        request.setLpIdName("王建国");
        request.setPhone(PHONE);
        request.setBalanceAccountNo("6222000011112222");
        request.setBalanceBankId("1");
        request.setBalanceSubbankName("中国工商银行广州天河支行");
        request.setAuthCode(SmsInbox.last(PHONE));
        request.setCompanyNature(companyNature);
        request.getFileList().add(file);
        return RxRetrofit.getInstance().getService().cloudPayRegister(request).blockingFirst();
    }

    /**
     * Reads the apply label of the named channel's row; tests compare it with status strings or an
     * empty label.
     */
    private static String apply(Activity passage, String name) {
        return text(row(passage, name), R.id.tv_passage_apply);
    }

    /** Picks the photo from the album for the slot and waits until the form holds its upload. */
    private void upload(Activity screen, int slot, int index) {
        // The face-to-face form keeps its photos in an instance map and the cloud-pay form in a
        // static one, so the map to watch is chosen by screen type.
        Map<Integer, CloudPayFile> files = screen instanceof HuabaiRegisterActivity ? ((HuabaiRegisterActivity) screen).faceFile
                : CloudPayRegisterActivity.cloudFile;
        Forms.album(screen, slot, photo);
        // Waits until the upload result is stored under its index; the stub's preview URL is a
        // data: image URL.
        TestServer.waitUntil(() -> files.containsKey(index));
        assertTrue(files.get(index).getSmallShowUrl().startsWith("data:image/"));
    }

    /** A photo uploaded to the cloud-pay form beforehand, as the form keeps it. */
    private CloudPayFile uploaded(int index) {
        // Uploads through the cloud-pay endpoint for vendor 20001 and keeps only the preview URL,
        // wrapped as the form would store it.
        String url = RxRetrofit.getInstance().getService().uploadCloudPay("20001", "" + index, part(photo)).blockingFirst().getData().getSmallShowUrl();
        return new CloudPayFile("photo.jpg", index, url);
    }

    /**
     * Same as uploaded(), but through the face-to-face endpoint, whose query names the
     * face-to-face table; only these uploads pass the face-to-face photo check.
     */
    private CloudPayFile faceUploaded(int index) {
        Map<String, String> query = new HashMap<>();
        query.put("vendorId", "20001");
        query.put("imageIndex", "" + index);
        query.put("mainTableName", "tb_face_to_face_submit");
        return new CloudPayFile("photo.jpg", index, RxRetrofit.getInstance().getService().faceUploadFile(query, part(photo)).blockingFirst().getData().getSmallShowUrl());
    }

    /**
     * Copies all pixels row by row (the stride equals the width) and decodes them with the ZXing
     * QR reader, which throws if no code is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The acquirer's answer on the channel's application, sent to the server's review endpoint. */
    private void review(int channelId, String status) throws Exception {
        // The vendor is always 20001, the same vendor the applications in these tests are sent
        // for.
        post("{\"vendorId\": \"20001\", \"channelId\": " + channelId + ", \"status\": \"" + status + "\"}");
    }
}
