package com.ellanix.happypay.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellanix.happypay.R;

/**
 * The loading dialog shown while a request runs.
 */
public class CommonGrayDialog {

    /**
     * Shows the dialog at once and returns it for closeDialog. An empty message shows the spinner
     * alone. Back closes it; a tap outside does not.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_loading_dialog, null);
        TextView tvMessage = view.findViewById(R.id.tv_loading_message);
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Safe with null and with a dialog already closed, as some flows close it twice.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
