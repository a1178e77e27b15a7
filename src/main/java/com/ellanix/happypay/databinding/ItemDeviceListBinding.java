/*
 * Binds the item_device_list layout, a LinearLayout with one image view and two text views, to
 * final fields. inflate creates the tree and delegates to bind, which looks up the three children
 * by id and either builds the binding or throws with the first missing name.
 * ItemDeviceListWithLoginBinding and ItemDevicePosListBinding look up these same three ids and
 * each adds one more view.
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

public final class ItemDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDeviceImg;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvStoreName;

    /**
     * Called only from bind, once all three views are known to be non-null.
     */
    private ItemDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceImg,
            @NonNull TextView tvDeviceName, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.ivDeviceImg = ivDeviceImg;
        this.tvDeviceName = tvDeviceName;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own LinearLayout and not the
        // parent; attachment, if asked for, is done by addView below.
        View root = inflater.inflate(R.layout.item_device_list, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceListBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        // If iv_device_img and tv_store_name are both absent, the lookup stops at the first and
        // the message ends with "ivDeviceImg".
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

            return new ItemDeviceListBinding((LinearLayout) rootView, ivDeviceImg, tvDeviceName, tvStoreName);
        }
        // Reached only through a break, so missingId always holds a field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
