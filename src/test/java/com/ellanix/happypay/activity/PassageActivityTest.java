/*
 * Exercises the channel list and the two-screen Huifu registration against the stub server,
 * logging in as one vendor before each test. The sign-up tests fill the first screen by typing, by
 * the date, category and region pickers, and by photo uploads. They then hand the second screen to
 * submit, which fills the legal person, ID and bank data by stubbed card capture and sends an SMS
 * code. Review outcomes are posted to the stub server, and the list is refreshed to show them.
 * When a test only needs an application in review, applyForHuifu skips the screens and sends one
 * straight through the service.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.HuifuFile;
import com.ellanix.happypay.model.HuifuRegisterRequest;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.ellanix.happypay.util.UserUtils;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The channel list, the Huifu sign-up over its two screens with its pickers
 * (a natural person's with the location check), the acquirer's review, and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PassageActivityTest {
    /**
     * Used as the service phone, as the legal person's phone, and as the number SMS codes are sent
     * to and read back for.
     */
    private static final String PHONE = "13700000009";
    /**
     * Title of the channel row; row() finds the row in the list by this text.
     */
    private static final String HUIFU = "优选收单通道";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Image file from Forms.photo, used both for album picks and for direct uploads through the
     * service.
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
    public void huifuApplicationIsInReviewAndComesBackWithItsAnswersWhenRejected() throws Exception {
        // A fresh vendor's channel row offers the apply action.
        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        TextView apply = row(passage, HUIFU).findViewById(R.id.tv_passage_apply);
        assertEquals(app.getString(R.string.go_apply), apply.getText().toString());
        // The region picker reads the provinces this list cached.
        TestServer.waitUntil(() -> !"".equals(SharedPreferencesUtils.get(app, "PROVINCE_DATA", "")));
        apply.performClick();

        HuifuRegisterActivity first = (HuifuRegisterActivity) TestServer.next();
        // Enterprise vendor with an enterprise bank account. The fields typed below are the
        // enterprise ones, such as the licence, organisation and tax numbers.
        first.findViewById(R.id.rb_vendor_type_enterprise).performClick();
        first.findViewById(R.id.rb_bank_type_enterprise).performClick();
        first.findViewById(R.id.rb_duration_oneday).performClick();
        type(first, R.id.et_vendor_name, "幸福便利店有限公司");
        type(first, R.id.et_vendor_alias, "幸福便利店");
        type(first, R.id.et_vendor_email, "shop@example.com");
        type(first, R.id.et_service_phone, "02088886666");
        type(first, R.id.et_license_number, "91440106MA5CXXXX1X");
        // The licence start date is set through its DatePicker dialog rather than typed. Once OK
        // is pressed, the field shows the date as year-month-day joined by dashes.
        first.findViewById(R.id.tv_business_license_start_date).performClick();
        android.app.AlertDialog date = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) Shadows.shadowOf(date).getView()).updateDate(2020, Calendar.JANUARY, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> text(first, R.id.tv_business_license_start_date).equals("2020-01-01"));
        type(first, R.id.tv_business_license_end_date, "2040-01-01");
        type(first, R.id.et_org_code, "MA5CXXXX1");
        type(first, R.id.et_tax_number, "91440106MA5CXXXX1X");
        type(first, R.id.et_address, "天河路1号");
        first.findViewById(R.id.tv_vendor_code).performClick();
        pick(first, R.id.rv_content, 1);                 // 餐饮
        first.findViewById(R.id.tv_region).performClick();
        android.app.AlertDialog region = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        region.getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // 北京市 北京市 东城区
        // Only the store photo goes through the album UI. upload waits until the form's huifuFile
        // map holds slot 101.
        upload(first, R.id.iv_store_photo, first.huifuFile, 101);
        // The other slots for the enterprise form are uploaded through the service and put into
        // huifuFile directly, so next step can proceed without an album pick for each one.
        for (int index : new int[]{110, 111, 112, 102, 103, 105, 113}) {
            first.huifuFile.put(index, uploaded(index));
        }
        first.findViewById(R.id.tv_next_step).performClick();

        Activity second = TestServer.next();
        submit(second);

        // Submitting opens the success screen, titled with the channel name, and finishes both
        // registration screens.
        Activity success = TestServer.next();
        assertTrue(success instanceof CloudPayRegisterSuccessActivity);
        assertEquals("优选收单通道", text(success, R.id.tv_title));
        assertTrue(second.isFinishing() && first.isFinishing());
        // Back on the channel list, the row changes from the apply action to the in-review label.
        returnTo(passage, first);
        TestServer.waitUntil(() -> text(row(passage, HUIFU), R.id.tv_passage_apply).equals(app.getString(R.string.checking)));

        // Acts as the acquirer and rejects the vendor's channel application with a remark. After
        // the refresh, the list shows the remark under the row.
        post("{\"vendorId\": \"20001\", \"channelId\": 9, \"status\": \"rejected\", \"remark\": \"门头照不清晰\"}");
        refresh(passage);
        TestServer.waitUntil(() -> text(row(passage, HUIFU), R.id.tv_passage_remark).equals("门头照不清晰"));
        // Applying again reopens the form with the answers sent before.
        row(passage, HUIFU).findViewById(R.id.tv_passage_apply).performClick();

        Activity again = TestServer.next();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_vendor_type_enterprise)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_bank_type_enterprise)).isChecked());
        assertEquals("幸福便利店有限公司", text(again, R.id.et_vendor_name));
        assertEquals("餐饮", text(again, R.id.tv_vendor_code));
        // The region field joins province, city and district without spaces.
        assertEquals("北京市北京市东城区", text(again, R.id.tv_region));
    }

    @Test
    public void naturalPersonSignsUpOnlyWithALocationInThePickedRegion() throws Exception {
        // Location permission is granted but no fix is placed, so the first location request fails
        // with the no-location toast.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TencentLocationManager.placeLocation(null);
        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        TestServer.waitUntil(() -> !"".equals(SharedPreferencesUtils.get(app, "PROVINCE_DATA", "")));
        row(passage, HUIFU).findViewById(R.id.tv_passage_apply).performClick();

        HuifuRegisterActivity first = (HuifuRegisterActivity) TestServer.next();
        first.findViewById(R.id.rb_vendor_type_natural_person).performClick();   // asks for a fix
        TestServer.waitUntil(() -> "errorCode:404   errorMsg:no location".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing natural person also switches the bank account type to personal.
        assertTrue(((RadioButton) first.findViewById(R.id.rb_bank_type_personal)).isChecked());
        first.findViewById(R.id.rb_duration_oneday).performClick();
        type(first, R.id.et_vendor_name, "王建国");
        type(first, R.id.et_vendor_alias, "王记小吃");
        type(first, R.id.et_vendor_email, "wang@example.com");
        type(first, R.id.et_service_phone, PHONE);
        type(first, R.id.et_address, "东华门大街1号");
        first.findViewById(R.id.tv_vendor_code).performClick();
        pick(first, R.id.rv_content, 1);                 // 餐饮
        first.findViewById(R.id.tv_region).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        upload(first, R.id.iv_store_photo, first.huifuFile, 101);
        // The natural-person form takes a different set of photo slots from the enterprise one.
        for (int index : new int[]{102, 103, 116, 118, 119, 105, 108, 109, 120}) {
            first.huifuFile.put(index, uploaded(index));
        }
        first.findViewById(R.id.tv_next_step).performClick();
        // Without a location, next step stops on this toast.
        assertEquals("请重新定位省市区", ShadowToast.getTextOfLatestToast());

        // Places a fix whose province, city and district match the region accepted in the dialog.
        // Tapping the location field then fetches the fix again.
        TencentLocationManager.placeLocation(new Fix("110100", "北京市", "北京市", "东城区"));
        first.findViewById(R.id.tv_location).performClick();
        TestServer.waitUntil(() -> text(first, R.id.tv_location).equals("北京市北京市东城区"));
        // With a matching location, the check passes and the second screen opens.
        first.findViewById(R.id.tv_next_step).performClick();

        Activity second = TestServer.next();
        assertTrue(second instanceof HuifuRegisterNextActivity);
        submit(second);
        assertTrue(TestServer.next() instanceof CloudPayRegisterSuccessActivity);
    }

    @Test
    public void signingQrOfAnApprovedHuifuChannelReloadsTheListWhenClosed() throws Exception {
        // Base URL of the stub server, used to reach its sign endpoint.
        String url = app.getString(R.string.base_url);
        // With no application in review, the review call refuses to move the channel to signing.
        assertTrue(post("{\"vendorId\": \"20001\", \"channelId\": 9, \"status\": \"signing\"}").contains("没有待审核的申请"));
        // The acquirer asks for the WeChat signature.
        applyForHuifu();
        // With the application from applyForHuifu pending, the same call now succeeds.
        post("{\"vendorId\": \"20001\", \"channelId\": 9, \"status\": \"signing\"}");

        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        TextView wx = row(passage, HUIFU).findViewById(R.id.tv_huifu_pay_type_wx);
        // The signing state turns the WeChat label into the sign action, and clicking it opens the
        // signing dialog.
        TestServer.waitUntil(() -> wx.getText().toString().equals(app.getString(R.string.huifu_wx_sign)));
        wx.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        get(url + "test/sign?vendorId=20001&channelId=9");   // the merchant scans and signs
        // Closing the dialog reloads the list. Because the merchant signed before the dialog
        // closed, the list now shows WeChat as applied.
        dialog.findViewById(R.id.iv_close_dialog).performClick();
        TestServer.waitUntil(() -> text(row(passage, HUIFU), R.id.tv_huifu_pay_type_wx).equals(app.getString(R.string.huifu_pay_type_appled)));
    }

    @Test
    public void aFailedAlipayPartBlocksReapplyingAndTellsWhy() throws Exception {
        applyForHuifu();
        // Rejects the application with a failed Alipay part. The remark is the reason shown to the
        // vendor.
        post("{\"vendorId\": \"20001\", \"channelId\": 9, \"status\": \"rejected\", \"zfbStatus\": 4, \"remark\": \"支付宝风控拒绝\"}");

        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        TextView apply = row(passage, HUIFU).findViewById(R.id.tv_passage_apply);
        // In this state the row's apply label reads as failed to open.
        TestServer.waitUntil(() -> apply.getText().toString().equals("开通失败"));
        apply.performClick();
        assertEquals("支付宝风控拒绝", ShadowToast.getTextOfLatestToast());
        // Tapping apply only shows the reason and starts no screen.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreementOpensInAWebPageAndTheSignPageReturnsOk() {
        // The general web page loads whatever URL is passed in the url extra, and its back icon
        // finishes it.
        Activity page = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtra("url", "https://www.agreement-host.example/x")).setup().get();
        assertEquals("https://www.agreement-host.example/x",
                Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        // The registration web page sets RESULT_OK when it is left with back.
        Activity sign = Robolectric.buildActivity(RegisterWebViewActivity.class,
                new Intent().putExtra("url", "https://www.payportal.example/saleWeb/#/sign")).setup().get();
        sign.onBackPressed();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(sign).getResultCode());
    }

    /** Fills the second screen (person, ID card, bank card by capture, bank and branch, ID photo, SMS code) and submits it. */
    private void submit(Activity second) throws Exception {
        type(second, R.id.et_legal_person_name, "王建国");
        type(second, R.id.et_legal_person_phone, PHONE);
        // Sets the result the ID card capture will return. Tapping the OCR icon then puts that
        // number into the ID field.
        MLCnIcrCapture.placeCard(new MLCnIcrCaptureResult("110101199001011234"));
        second.findViewById(R.id.iv_ocr_id_legal).performClick();
        TestServer.waitUntil(() -> text(second, R.id.et_legal_person_idcard).equals("110101199001011234"));
        type(second, R.id.tv_idcard_start_date, "2015-01-01");
        type(second, R.id.tv_idcard_end_date, "2035-01-01");
        // The same steps for the bank card capture and the card number field.
        MLBcrCapture.placeCard(new MLBcrCaptureResult("6225880212345678"));
        second.findViewById(R.id.iv_ocr_bank).performClick();
        TestServer.waitUntil(() -> text(second, R.id.et_bank_card_no).equals("6225880212345678"));
        // The bank is picked first, then the branch, taking row 1 in each list. The branch check
        // confirms the second pick came from the chosen bank's branches.
        second.findViewById(R.id.tv_bank_name).performClick();
        pick(second, R.id.rv_bank, 1);                   // 招商银行
        second.findViewById(R.id.tv_sub_bank_name).performClick();
        pick(second, R.id.rv_bank, 1);                   // 招商银行深圳南山支行
        assertEquals("招商银行深圳南山支行", text(second, R.id.tv_sub_bank_name));
        // Slot 104 lands in this screen's own huifuFile map, which files() reads.
        upload(second, R.id.iv_idcard_face, files(second), 104);
        // Fills in the SMS code for PHONE before submitting.
        authCode(second, PHONE);
        second.findViewById(R.id.tv_submit).performClick();
    }

    /** An application as the app sends it, now in review. */
    private void applyForHuifu() throws Exception {
        // Sets the category, region and bank fields by code and uploads one photo slot, in the
        // shape the form would send.
        HuifuRegisterRequest request = new HuifuRegisterRequest();
        request.setTradeCodeTypeCode("5499");
        request.setVendorProvinceCode("440000");
        request.setVendorCityCode("440100");
        request.setVendorConturyCode("440106");
        request.setBankId("1");
        request.setSubBankId(102);
        request.getFileList().add(uploaded(101));
        request.setPhone(PHONE);
        // SMS capture must start before the code is requested, so SmsInbox.last can return it.
        SmsInbox.listen();
        RxRetrofit.getInstance().getService().getAuthCode(new AuthCodeRequest(PHONE, "20001", "160")).blockingFirst();
        request.setAuthCode(SmsInbox.last(PHONE));
        // Fails the test unless the server accepts the application, which puts it in review.
        assertEquals(BaseResponse.SUCCESS, RxRetrofit.getInstance().getService().huifuRegister(request).blockingFirst().getCode());
    }

    /** Picks the photo from the album for the slot and waits until the server has it. */
    private void upload(Activity screen, int slot, Map<Integer, HuifuFile> files, int index) {
        Forms.album(screen, slot, photo);
        // Waits until the form records the slot. It then checks that the server returned the image
        // inline as a data URI.
        TestServer.waitUntil(() -> files.containsKey(index));
        assertTrue(files.get(index).getSmallShowUrl().startsWith("data:image/"));
    }

    /** A photo uploaded for the slot beforehand, as the form keeps it. */
    private HuifuFile uploaded(int index) {
        // Sends the photo as a multipart part with the slot index given as a string, and keeps the
        // small preview URL the server returns.
        String url = RxRetrofit.getInstance().getService().huifuUploadFile(UserUtils.getLoginInfo().getVendorinfo().getId(),
                "" + index, part(photo)).blockingFirst().getData().getSmallShowUrl();
        // Keeps the same index, a fixed file name and the server's URL.
        return new HuifuFile(index, "photo.jpg", url);
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, HuifuFile> files(Activity second) throws Exception {
        // Uses reflection because second is typed only as Activity. getDeclaredField looks only at
        // fields declared on the runtime class itself, not at inherited ones.
        Field field = second.getClass().getDeclaredField("huifuFile");
        // setAccessible lifts Java access checks, so the field can be read even if it is not
        // public.
        field.setAccessible(true);
        return (Map<Integer, HuifuFile>) field.get(second);
    }

    /** A location fix as the location service reports it. */
    private static final class Fix implements TencentLocation {
        /**
         * City code as the location service would report it, returned unchanged by getCityCode.
         */
        private final String cityCode;
        private final String province;
        private final String city;
        private final String district;

        Fix(String cityCode, String province, String city, String district) {
            this.cityCode = cityCode;
            this.province = province;
            this.city = city;
            this.district = district;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getCityCode() {
            return cityCode;
        }
    }
}
