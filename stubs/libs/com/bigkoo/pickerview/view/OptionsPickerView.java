/*
 * A replacement written for this project (no registry serves Android-PickerView), written from the
 * app's callers: setPicker(first, second, third) with the second and third lists nested under the
 * first (province / city / county), then show(). The dialog has three NumberPicker columns; changing
 * a column resets the ones to its right to their first entry. "确定" (confirm) hands the three
 * positions to the OnOptionsSelectListener, "取消" (cancel) closes it. An entry is shown by its
 * toString().
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final Integer dividerColor;
    private final Integer cancelColor;
    private final Integer submitColor;
    private final Integer textColorCenter;
    private final Integer contentTextSize;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, Integer dividerColor,
                             Integer cancelColor, Integer submitColor, Integer textColorCenter,
                             Integer contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.dividerColor = dividerColor;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        NumberPicker column1 = column();
        NumberPicker column2 = column();
        NumberPicker column3 = column();
        fill(column1, options1Items);
        fill(column2, at(options2Items, 0));
        fill(column3, at(at(options3Items, 0), 0));
        column1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(column2, at(options2Items, newVal));
            fill(column3, at(at(options3Items, newVal), 0));
        });
        column2.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(column3, at(at(options3Items, column1.getValue()), newVal)));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.addView(column1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        columns.addView(column2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        columns.addView(column3, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(divider());
        content.addView(columns);
        content.addView(divider());

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onOptionsSelect(column1.getValue(),
                        column2.getValue(), column3.getValue(), ((AlertDialog) d).getButton(which)))
                .show();
        if (cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }

    private NumberPicker column() {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size of the wheel can only be set from Android 10 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColorCenter != null) {
                picker.setTextColor(textColorCenter);
            }
            if (contentTextSize != null) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        return picker;
    }

    /** A line of the divider colour above and below the columns. */
    private View divider() {
        View line = new View(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.max(1, Math.round(context.getResources().getDisplayMetrics().density))));
        line.setBackgroundColor(dividerColor != null ? dividerColor : 0xFFD5D5D5);
        return line;
    }

    /** Shows the items in the column from the first entry; an empty or missing list shows one blank entry. */
    private static void fill(NumberPicker picker, List<?> items) {
        int count = items == null || items.isEmpty() ? 1 : items.size();
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
