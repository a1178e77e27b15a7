/*
 * A replacement written for this project (no registry serves Android-PickerView), written from the
 * app's callers: show() opens a dialog with a DatePicker (starting at today); "确定" (confirm) hands the
 * chosen day to the OnTimeSelectListener, "取消" (cancel) closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        DatePicker datePicker = new DatePicker(context);
        new AlertDialog.Builder(context)
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onTimeSelect(calendar.getTime(), ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                })
                .show();
    }
}
