/*
 * Inflates each layout listed in a table inside a themed Robolectric activity and checks that
 * every listed id is there and of the expected view type. One test method walks the table row by
 * row. For each row it inflates the layout, then reads the rest of the row in order: class entries
 * set the expected type, and integer entries are ids to look up. A failure names the layout and
 * the id by their resource entry names, such as dialog_cash/tv_confirm. It then reports either a
 * missing view or the class actually found.
 */
package com.ellanix.happypay;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The layouts that screens inflate without a binding class (old-style screens, dialogs, list rows)
 * must inflate and hold every id their code looks up, as the type it is cast to; a missing id only
 * shows up there as a NullPointerException at run time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflateTest {

    /**
     * Each row starts with a layout. After it, a class sets the expected type for the ids that
     * follow until the next class, and ids before any class only have to exist. In the
     * dialog_huifu row, tv_amount is checked as a TextView, while ll_dialog and iv_close are
     * checked only as View. Checking a new layout needs just a new row here.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_confirm_box, TextView.class, R.id.tv_bind_stage_product, R.id.tv_title,
                    R.id.tv_sn, R.id.tv_confirm, R.id.tv_bind_store, R.id.tv_unbind,
                    LinearLayout.class, R.id.ll_bind_stage_product, R.id.ll_bind_store,
                    ImageView.class, R.id.iv_back},
            {R.layout.activity_device_box, ImageView.class, R.id.iv_back, LinearLayout.class, R.id.ll_bind,
                    RecyclerView.class, R.id.rv_device, SwipeRefreshLayout.class, R.id.srl_refresh},
            {R.layout.activity_device_manage, ImageView.class, R.id.iv_back, LinearLayout.class,
                    R.id.ll_device_qrcode, R.id.ll_device_face, R.id.ll_device_cloud_audio,
                    R.id.ll_device_box, R.id.ll_device_pos, SwipeRefreshLayout.class, R.id.srl_refresh,
                    TextView.class, R.id.tv_qrcode_quantity, R.id.tv_face_quantity, R.id.tv_box_quantity,
                    R.id.tv_cloud_audio_quantity, R.id.tv_software_quantity},
            {R.layout.activity_wx_register_nature, ImageView.class, R.id.iv_back, R.id.iv_store_exit,
                    R.id.iv_store_inside, SwipeRefreshLayout.class, R.id.srl_refresh,
                    EditText.class, R.id.et_vendor_email, TextView.class, R.id.tv_vendor_code,
                    R.id.tv_reupload_store_exit, R.id.tv_reupload_store_inside, R.id.tv_next_step},
            {R.layout.item_last_trade, ImageView.class, R.id.iv_header, TextView.class, R.id.tv_message,
                    R.id.tv_message_date},
            {R.layout.item_passage, ImageView.class, R.id.iv_passage, R.id.iv_channel_success,
                    TextView.class, R.id.tv_passage_name, R.id.tv_passage_pay_type, R.id.tv_passage_remark,
                    R.id.tv_passage_apply},
            {R.layout.item_passage_huabai, ImageView.class, R.id.iv_passage, R.id.iv_channel_success,
                    TextView.class, R.id.tv_passage_name, R.id.tv_passage_pay_type, R.id.tv_passage_remark,
                    R.id.tv_passage_apply, R.id.tv_passage_status, R.id.tv_huabai_update_help},
            {R.layout.dialog_cash, TextView.class, R.id.tv_cash_amount, R.id.tv_service_amount,
                    R.id.tv_actual_amount, R.id.tv_cancel, R.id.tv_confirm},
            {R.layout.dialog_sample, ImageView.class, R.id.iv_img, R.id.iv_close_dialog},
            {R.layout.dialog_huifu_other_auth_sample, View.class, R.id.iv_close_dialog, R.id.tv_download},
            {R.layout.dialog_hand_idcard, View.class, R.id.iv_close_dialog},
            {R.layout.dialog_bank_card_auth_sample, View.class, R.id.iv_close_dialog, R.id.tv_download},
            {R.layout.dialog_huifu_wx_sign, ImageView.class, R.id.iv_qrcode, View.class, R.id.iv_close_dialog},
            {R.layout.dialog_jd_sign, View.class, R.id.iv_close_dialog},
            {R.layout.dialog_huabai_sign, ImageView.class, R.id.iv_qrcode, View.class, R.id.iv_close_dialog},
            {R.layout.dialog_wx_sign, TextView.class, R.id.tv_guide, R.id.tv_save_code, ImageView.class,
                    R.id.iv_qrcode, R.id.iv_close},
            {R.layout.dialog_huifu, TextView.class, R.id.tv_amount, View.class, R.id.ll_dialog, R.id.iv_close},
            {R.layout.dialog_app_update, TextView.class, R.id.tv_content, R.id.tv_download, R.id.tv_cancel,
                    ProgressBar.class, R.id.pb_download},
    };

    /**
     * Each row is a layout followed by ids, each id checked against the class named before it.
     */
    @Test
    public void everyLayoutHoldsTheViewsItsCodeLooksUp() {
        // The theme is set before setup(), which creates the activity, so the activity and
        // everything inflated from it resolve their attributes against AppTheme.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        // The inflater takes the set-up activity as its context, so views are built with the
        // activity's theme rather than the bare application's.
        LayoutInflater inflater = LayoutInflater.from(controller.setup().get());
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            // The entry name, such as dialog_cash, serves only to make failure messages readable.
            String name = inflater.getContext().getResources().getResourceEntryName(layout);
            // No parent is passed, so the root's layout parameters are dropped. That does not
            // matter here, as only the view tree is searched.
            View root = inflater.inflate(layout, null);
            // The expected type resets to View for each row, so a class from the previous row
            // never carries over.
            Class<?> type = View.class;
            for (int i = 1; i < row.length; i++) {
                // Class entries only switch the expected type; they are skipped rather than looked
                // up as ids.
                if (row[i] instanceof Class) {
                    type = (Class<?>) row[i];
                    continue;
                }
                int id = (Integer) row[i];
                // findViewById searches the whole inflated tree, the root included, and gives null
                // for an id the layout lacks.
                View view = root.findViewById(id);
                String what = name + "/" + inflater.getContext().getResources().getResourceEntryName(id);
                assertNotNull(what, view);
                // isInstance accepts subclasses, so an EditText or AppCompatTextView passes a
                // TextView check. An id that turns out to be, say, a LinearLayout where an
                // ImageView is expected fails with both class names in the message.
                if (!type.isInstance(view)) {
                    throw new AssertionError(what + " is a " + view.getClass().getName() + ", not a "
                            + type.getName());
                }
            }
        }
    }
}
