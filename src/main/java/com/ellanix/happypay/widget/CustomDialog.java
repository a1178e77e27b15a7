package com.ellanix.happypay.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellanix.happypay.R;

/**
 * A message with a cancel button and, when showSubmit is true, a confirm button reading
 * submitText. With the confirm button hidden the lone button reads "确定". The buttons only call
 * the listener; the listener closes the dialog.
 */
public class CustomDialog extends Dialog {

    public interface OnButtonClickListener {
        void onSubmit();

        void onCancel();
    }

    private OnButtonClickListener listener;

    public CustomDialog(Context context, String message, String submitText, boolean showSubmit) {
        super(context, R.style.dialog);
        setContentView(R.layout.widget_custom_dialog);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (showSubmit) {
            tvSubmit.setText(submitText);
        } else {
            tvSubmit.setVisibility(View.GONE);
            findViewById(R.id.v_button_divider).setVisibility(View.GONE);
            tvCancel.setText("确定");
        }
        tvSubmit.setOnClickListener(v -> {
            if (listener != null) listener.onSubmit();
        });
        tvCancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
