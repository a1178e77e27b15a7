package com.ellanix.happypay.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellanix.happypay.R;

/**
 * Title, content and two buttons. The submit button is hidden when submitText is empty, and greyed
 * out and inert when submitEnabled is false (an appeal already sent); the cancel button shows only
 * when showCancel is true. The buttons only call the listener; the listener closes the dialog.
 */
public class MyDialog extends Dialog {

    public interface OnButtonClickListener {
        void onSubmit();

        void onCancel();
    }

    private OnButtonClickListener listener;

    public MyDialog(Context context, String title, String content, String submitText, String cancelText,
                    boolean submitEnabled, boolean showCancel) {
        super(context, R.style.dialog);
        setContentView(R.layout.widget_my_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvSubmit.setText(submitText);
        tvCancel.setText(cancelText);
        tvSubmit.setEnabled(submitEnabled);
        if (!submitEnabled) tvSubmit.setTextColor(0xFF999999);
        if (TextUtils.isEmpty(submitText)) tvSubmit.setVisibility(View.GONE);
        if (!showCancel) tvCancel.setVisibility(View.GONE);
        if (tvSubmit.getVisibility() == View.GONE || tvCancel.getVisibility() == View.GONE) {
            findViewById(R.id.v_button_divider).setVisibility(View.GONE);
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
