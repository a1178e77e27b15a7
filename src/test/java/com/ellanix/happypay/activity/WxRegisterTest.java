/*
 * Walks the WeChat merchant sign-up under Robolectric against a StubServer, logged in before each
 * test. One test goes from the channel list through the three form screens: it types fields, picks
 * from lists, fakes the ID and bank card scans, uploads photos and enters an SMS code, then checks
 * the row turns to in-review. The other test submits a request straight through the API and marks
 * it signing on the server. It then scans the signing URL and checks that WxInfoActivity shows
 * what was submitted. The form lives in static fields of WxRegisterTypeActivity, so setUp resets
 * them; the row and upload helpers wait for the list and for each upload.
 */
package com.ellanix.happypay.activity;

import static com.ellanix.happypay.activity.Forms.authCode;
import static com.ellanix.happypay.activity.Forms.get;
import static com.ellanix.happypay.activity.Forms.part;
import static com.ellanix.happypay.activity.Forms.pick;
import static com.ellanix.happypay.activity.Forms.post;
import static com.ellanix.happypay.activity.Forms.refresh;
import static com.ellanix.happypay.activity.Forms.returnTo;
import static com.ellanix.happypay.activity.Forms.text;
import static com.ellanix.happypay.activity.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.base.http.ApiService;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.QueryWxRegisterDataRequest;
import com.ellanix.happypay.model.WxRegisterRequest;
import com.ellanix.happypay.server.StubServer;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The WeChat sign-up over its three steps, the signing QR, and WxInfoActivity once open.
 */
@RunWith(RobolectricTestRunner.class)
public class WxRegisterTest {
    /**
     * Serves as the legal person's phone and as the number the SMS code goes to.
     */
    private static final String PHONE = "13700000010";
    /**
     * The channel name that row() looks for in the channel list.
     */
    private static final String WX = "微信支付通道";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * One photo from Forms, made in setUp and uploaded into every photo slot.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001", "123456");
        photo = Forms.photo();
        // The form lives in statics; start each test from a blank one, as after a submit.
        WxRegisterTypeActivity.request = new WxRegisterRequest();
        // upload() polls this map for the photo index, so an entry left from another test would
        // let it return before the server answered.
        WxRegisterTypeActivity.wxFile = new HashMap<>();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applicationGoesThroughTheThreeStepsAndIsInReview() throws Exception {
        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        // The apply button on the WeChat row opens the first step.
        row(passage).findViewById(R.id.tv_passage_apply).performClick();

        Activity type = TestServer.next();
        assertTrue(type instanceof WxRegisterTypeActivity);
        type(type, R.id.et_vendor_name, "幸福便利店有限公司");
        type.findViewById(R.id.rb_vendor_type_enterprise).performClick();
        // With an enterprise bank account chosen, the third screen is expected to title the bank
        // number as the account-licence number.
        type.findViewById(R.id.rb_bank_type_enterprise).performClick();
        type(type, R.id.et_legal_person_phone, PHONE);
        type.findViewById(R.id.tv_next_step).performClick();

        Activity nature = TestServer.next();
        type(nature, R.id.et_vendor_email, "shop@example.com");
        // Opens the trade-code list; its first entry is picked.
        nature.findViewById(R.id.tv_vendor_code).performClick();
        pick(nature, R.id.rv_content, 0);                  // 便利店 5499
        upload(nature, R.id.iv_store_exit, 43);
        upload(nature, R.id.iv_store_inside, 44);
        nature.findViewById(R.id.tv_next_step).performClick();

        Activity next = TestServer.next();
        // The phone typed on the first step carries over to the third.
        assertEquals(PHONE, text(next, R.id.et_legal_person_phone));
        assertEquals("开户许可证账号", text(next, R.id.tv_title_bank_number));
        type(next, R.id.et_legal_person_name, "王建国");
        // Sets the number the ID scan returns for the click below. It reaches the field later,
        // hence the wait.
        MLCnIcrCapture.placeCard(new MLCnIcrCaptureResult("110101199001011234"));
        next.findViewById(R.id.iv_ocr_id).performClick();
        TestServer.waitUntil(() -> text(next, R.id.et_legal_person_idcard).equals("110101199001011234"));
        type(next, R.id.tv_idcard_start_date, "2015-01-01");
        type(next, R.id.tv_idcard_end_date, "2035-01-01");
        MLBcrCapture.placeCard(new MLBcrCaptureResult("6225880212345678"));
        next.findViewById(R.id.iv_ocr_bank).performClick();
        TestServer.waitUntil(() -> text(next, R.id.et_bank_card_no).equals("6225880212345678"));
        // Bank and then branch are chosen from lists with the same id rv_bank, position 1 in each.
        next.findViewById(R.id.tv_bank_name).performClick();
        pick(next, R.id.rv_bank, 1);                       // 招商银行
        next.findViewById(R.id.tv_sub_bank_name).performClick();
        pick(next, R.id.rv_bank, 1);                       // 招商银行深圳南山支行
        upload(next, R.id.iv_idcard_face, 41);
        upload(next, R.id.iv_idcard_back, 42);
        // Forms.authCode gets PHONE, the number the code is sent to.
        authCode(next, PHONE);
        next.findViewById(R.id.tv_submit).performClick();

        Activity success = TestServer.next();
        assertTrue(success instanceof WxRegisterSuccessActivity);
        // Submitting closes all three form screens.
        assertTrue(next.isFinishing() && nature.isFinishing() && type.isFinishing());
        // The first step ends with RESULT_OK, the result the channel list gets back through
        // returnTo below.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(type).getResultCode());
        success.findViewById(R.id.tv_done).performClick();
        assertTrue(success.isFinishing());
        returnTo(passage, type);
        // After the return, the row's apply text must become the checking string.
        TestServer.waitUntil(() -> text(row(passage), R.id.tv_passage_apply).equals(app.getString(R.string.checking)));
    }

    @Test
    public void signedApplicationShowsWhatWasSubmittedInWxInfo() throws Exception {
        // This test skips the screens and builds the request itself.
        ApiService api = RxRetrofit.getInstance().getService();
        WxRegisterRequest request = new WxRegisterRequest();
        request.setVendorOffcialName("幸福便利店");
        request.setCompanyNature(2);
        request.setEmail("shop@example.com");
        request.setTradeCodeTypeCode("5812");
        request.setLpIdName("王建国");
        request.setLpIdNo("110101199001011234");
        request.setBalanceAccountNo("6225880212345678");
        request.setBalancebankId(1);
        request.setBalanceBank("中国工商银行");
        request.setBalanceSubbankId(102);
        request.setBalanceSubbankName("中国工商银行广州天河支行");
        request.setPhone(PHONE);
        // Photo indexes 41 to 44 are the ID front, ID back, shop exterior and shop interior, as
        // upload() pairs them with slots in the first test. Each entry carries the small URL the
        // WeChat upload returned.
        for (int index = 41; index <= 44; index++) {
            request.getFileList().add(new CloudPayFile("photo.jpg", index,
                    api.uploadWxPay("20001", "" + index, part(photo)).blockingFirst().getData().getSmallShowUrl()));
        }
        // SmsInbox captures the code sent to PHONE, which last() reads back.
        SmsInbox.listen();
        api.getAuthCode(new AuthCodeRequest(PHONE, "20001", "53")).blockingFirst();
        request.setAuthCode(SmsInbox.last(PHONE));
        // A photo uploaded to another sign-up's form does not count.
        File other = new File(app.getCacheDir(), "other.jpg");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", other);
        // Entry 2 of the list is photo 43. set() returns the valid entry, kept so it can be put
        // back after the refusal.
        CloudPayFile shop = request.getFileList().set(2, new CloudPayFile("photo.jpg", 43,
                api.uploadCloudPay("20001", "43", part(other)).blockingFirst().getData().getSmallShowUrl()));
        // The server names the index of the photo it did not receive through the WeChat upload.
        assertEquals("照片43未上传，请重新上传", api.wxRegister(request).blockingFirst().getMessage());
        request.getFileList().set(2, shop);
        assertEquals(BaseResponse.SUCCESS, api.wxRegister(request).blockingFirst().getCode());
        // Puts the application into the signing status on the server.
        post("{\"vendorId\": \"20001\", \"channelId\": 4, \"status\": \"signing\"}");

        Activity passage = Robolectric.buildActivity(PassageActivity.class, new Intent()).setup().get();
        TextView apply = row(passage).findViewById(R.id.tv_passage_apply);
        // A signing application's row shows the waiting-for-sign text, and its click opens the QR
        // dialog.
        assertEquals(app.getString(R.string.waiting_wx_sign), apply.getText().toString());
        apply.performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog sign = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) sign.findViewById(R.id.iv_qrcode)).getDrawable());
        // The merchant scans the code of the sign url and signs.
        get(api.queryWxRegisterData(new QueryWxRegisterDataRequest()).blockingFirst().getData().getSubmit().getSignUrl());
        // Closing the dialog and refreshing reloads the status. A signed row shows no apply text,
        // and clicking the row opens the info screen.
        sign.findViewById(R.id.iv_close).performClick();
        refresh(passage.findViewById(R.id.srl_refresh));
        TestServer.waitUntil(() -> text(row(passage), R.id.tv_passage_apply).isEmpty());
        row(passage).performClick();

        Activity info = TestServer.next();
        assertTrue(info instanceof WxInfoActivity);
        TestServer.waitUntil(() -> text(info, R.id.tv_vendor_name).equals("幸福便利店"));
        assertEquals("王建国", text(info, R.id.tv_legal_person));
        assertEquals("中国工商银行广州天河支行", text(info, R.id.tv_sub_bank));
        // Each of the four photo slots must end up with a loaded bitmap.
        for (int id : new int[]{R.id.iv_idcard_face, R.id.iv_idcard_back, R.id.iv_store_exit, R.id.iv_store_inside}) {
            ImageView image = info.findViewById(id);
            // Glide's picture, cropped to the view (the placeholder is a 48 x 48 icon).
            TestServer.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                    && image.getDrawable().getIntrinsicWidth() == image.getWidth()
                    && image.getDrawable().getIntrinsicHeight() == image.getHeight());
        }
    }

    /** The WeChat row of the channel list, once the list has loaded (scrolled to it). */
    private static View row(Activity passage) {
        RecyclerView rows = passage.findViewById(R.id.rl_passage);
        // The position counter is an array because the lambda can only capture effectively final
        // locals.
        View[] row = new View[1];
        int[] position = {0};
        // Each evaluation scans the bound children for the WeChat name, then scrolls one position
        // further, wrapping by the item count. A row outside the first screenful is therefore
        // bound and seen on a later pass.
        TestServer.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (text(rows.getChildAt(i), R.id.tv_passage_name).equals(WX)) {
                    row[0] = rows.getChildAt(i);
                }
            }
            if (rows.getAdapter().getItemCount() > 0) {
                rows.scrollToPosition(position[0]++ % rows.getAdapter().getItemCount());
            }
            // If several children carry the name, the last one matched wins.
            return row[0] != null;
        });
        return row[0];
    }

    /** Picks the photo from the album for the slot and waits until the server has it. */
    private void upload(Activity screen, int slot, int index) {
        // The wait keys on the photo index that the activity's static map gains for this slot.
        Forms.album(screen, slot, photo);
        TestServer.waitUntil(() -> WxRegisterTypeActivity.wxFile.containsKey(index));
    }
}
