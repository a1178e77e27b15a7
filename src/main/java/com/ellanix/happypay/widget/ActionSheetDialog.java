/*
 * Builds a bottom sheet dialog from a view-binding layout and a list of items. builder() must run
 * before any setter or show(), because it creates both the binding and the Dialog that they use.
 * addSheetItem only records items, and show() turns them into rows each time it runs.
 */
package com.ellanix.happypay.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.databinding.ViewActionsheetBinding;
import com.ellanix.happypay.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that rises from the bottom of the screen: an optional title, the items, and
 * a cancel button. Use: new ActionSheetDialog(context).builder(), then the setters and
 * addSheetItem, then show(). Tapping an item closes the sheet and calls its listener with the
 * item's position (from 0, in the order added).
 */
public class ActionSheetDialog {

    /**
     * Text colours for items; each holds a hex string that Color.parseColor reads when the row is
     * built.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Black("#333333");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * What addSheetItem records; rows are only built from these when show() runs.
     */
    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    /**
     * Created by builder(), so the setters and show() need builder() to have run first.
     */
    private Dialog dialog;
    private ViewActionsheetBinding binding;
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A minimum width equal to the screen's width makes the sheet span the full width even
        // when its content is narrow.
        binding.getRoot().setMinimumWidth(metrics.widthPixels);
        // The title starts hidden and setTitle shows it; its visibility later decides whether the
        // first item gets a divider.
        binding.txtTitle.setVisibility(View.GONE);
        // The dialog field is read only when the button is tapped, and by then the lines below
        // have set it.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Anchors the window at the bottom-left. With x and y at 0 and a MATCH_PARENT width, the
        // sheet sits flush along the screen's bottom edge.
        window.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(name, color == null ? SheetItemColor.Blue : color, listener));
        return this;
    }

    public void show() {
        // Rows are rebuilt on every show, so items added after an earlier show also appear.
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        // Clears the rows from an earlier show so they are not doubled.
        binding.lLayoutContent.removeAllViews();
        // Each row is 45dp; at a density of 3 that is 45 * 3 + 0.5 = 135.5, truncated to 135 px.
        int itemHeight = DensityUtils.dp2px(context, 45);
        // More than 7 items scroll inside half the screen's height.
        if (sheetItems.size() > 7) {
            ViewGroup.LayoutParams params = binding.sLayoutContent.getLayoutParams();
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            binding.sLayoutContent.setLayoutParams(params);
        }
        for (int i = 0; i < sheetItems.size(); i++) {
            // A copy of i that the click lambda can capture, since a lambda needs an effectively
            // final value.
            final int position = i;
            SheetItem item = sheetItems.get(i);
            // A 1px divider goes above every row except the first, and above the first too when a
            // title is shown, so the title is set apart from the items.
            if (i > 0 || binding.txtTitle.getVisibility() == View.VISIBLE) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                binding.lLayoutContent.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.parseColor(item.color.getColor()));
            textView.setOnClickListener(v -> {
                // The sheet closes first and the listener runs after; with a null listener the tap
                // only closes the sheet.
                dialog.dismiss();
                if (item.listener != null) item.listener.onClick(position);
            });
            binding.lLayoutContent.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }
}
