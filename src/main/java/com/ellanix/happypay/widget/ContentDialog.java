package com.ellanix.happypay.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.ellanix.happypay.R;

/**
 * Shows a text too long for its screen in full; it scrolls when longer than the dialog.
 */
public class ContentDialog extends Dialog {

    private final TextView tvContent;

    public ContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.widget_content_dialog);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
