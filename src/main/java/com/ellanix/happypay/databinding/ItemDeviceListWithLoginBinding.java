/*
 * Binds the item_device_list_with_login layout, a LinearLayout holding one image view and three
 * text views, to final fields. Its lookups match ItemDeviceListBinding's plus tv_login_name,
 * checked between tv_device_name and tv_store_name. inflate builds the tree and delegates to bind.
 * bind returns a binding whose fields are all non-null, or throws naming the first view it could
 * not find.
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

public final class ItemDeviceListWithLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDeviceImg;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvLoginName;

    @NonNull
    public final TextView tvStoreName;

    /**
     * Only bind calls this, after all four views have been found.
     */
    private ItemDeviceListWithLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceImg,
            @NonNull TextView tvDeviceName, @NonNull TextView tvLoginName, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.ivDeviceImg = ivDeviceImg;
        this.tvDeviceName = tvDeviceName;
        this.tvLoginName = tvLoginName;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceListWithLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceListWithLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching here would make the inflater return the parent, so false is passed and
        // attachment is done on the next lines instead.
        View root = inflater.inflate(R.layout.item_device_list_with_login, parent, false);
        // parent must be non-null when this flag is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceListWithLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        // Example: if only tv_login_name and tv_store_name are missing, the exception names
        // "tvLoginName", because it is checked first.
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

            missingId = "tvLoginName";
            TextView tvLoginName = rootView.findViewById(R.id.tv_login_name);
            if (tvLoginName == null) {
                break missingId;
            }

            missingId = "tvStoreName";
            TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
            if (tvStoreName == null) {
                break missingId;
            }

            return new ItemDeviceListWithLoginBinding((LinearLayout) rootView, ivDeviceImg, tvDeviceName, tvLoginName,
                    tvStoreName);
        }
        // No binding with a null field can be returned; the first absent view ends the method
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
