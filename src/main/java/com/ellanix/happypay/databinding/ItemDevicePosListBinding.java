/*
 * Binds the item_device_pos_list layout, a LinearLayout with one image view and three text views,
 * to final fields. It uses the same three lookups as ItemDeviceListBinding and adds tv_unbind as
 * the last one. inflate produces the tree and delegates to bind, which either returns a complete
 * binding or throws with the name of the first missing view.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ItemDevicePosListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDeviceImg;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvUnbind;

    /**
     * Private and reached only from bind, so every argument has already passed its null check.
     */
    private ItemDevicePosListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceImg,
            @NonNull TextView tvDeviceName, @NonNull TextView tvStoreName, @NonNull TextView tvUnbind) {
        this.rootView = rootView;
        this.ivDeviceImg = ivDeviceImg;
        this.tvDeviceName = tvDeviceName;
        this.tvStoreName = tvStoreName;
        this.tvUnbind = tvUnbind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevicePosListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevicePosListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the inflated LinearLayout; with true, the inflater would
        // hand back the parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_device_pos_list, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevicePosListBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missingId: {
            missingId = "ivDeviceImg";
            ImageView ivDeviceImg = rootView.findViewById(R.id.iv_device_img);
            if (ivDeviceImg == null) {
                break missingId;
            }

            missingId = "tvDeviceName";
            TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
            if (tvDeviceName == null) {
                break missingId;
            }

            missingId = "tvStoreName";
            TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
            if (tvStoreName == null) {
                break missingId;
            }

            missingId = "tvUnbind";
            // Checked last, so a layout missing only tv_unbind still passes the first three
            // lookups and then fails with "tvUnbind".
            TextView tvUnbind = rootView.findViewById(R.id.tv_unbind);
            if (tvUnbind == null) {
                break missingId;
            }

            return new ItemDevicePosListBinding((LinearLayout) rootView, ivDeviceImg, tvDeviceName, tvStoreName,
                    tvUnbind);
        }
        // missingId is set before each lookup, so it always names the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
