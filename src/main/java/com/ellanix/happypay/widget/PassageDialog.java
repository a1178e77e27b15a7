package com.ellanix.happypay.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ellanix.happypay.R;

/**
 * Asks to open a payment channel first: title, message, and the buttons "取消" and "去开通". The
 * buttons only call the listener; the listener closes the dialog.
 */
public class PassageDialog extends Dialog {

    public interface OnButtonClickListener {
        void onSubmit();

        void onCancel();
    }

    private OnButtonClickListener onButtonClickListener;

    public PassageDialog(Context context, String title, String message) {
        super(context, R.style.dialog);
        setContentView(R.layout.widget_passage_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (onButtonClickListener != null) onButtonClickListener.onSubmit();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (onButtonClickListener != null) onButtonClickListener.onCancel();
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
