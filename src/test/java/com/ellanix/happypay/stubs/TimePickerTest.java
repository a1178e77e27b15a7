package com.ellanix.happypay.stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerTest {

    /** The day set in the dialog reaches OnTimeSelectListener when the user confirms. */
    @Test
    public void confirmedDateReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] picked = new Date[1];

        new TimePickerBuilder(activity, (date, v) -> picked[0] = date).build().show();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(2024, Calendar.MARCH, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2024-03-05", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked[0]));
    }
}
