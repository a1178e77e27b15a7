/*
 * A replacement written for this project (no registry serves Android-PickerView), written from the
 * app's callers: told the date the user confirmed in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** date: the chosen day at 00:00 local time; v: the confirm button. */
    void onTimeSelect(Date date, View v);
}
