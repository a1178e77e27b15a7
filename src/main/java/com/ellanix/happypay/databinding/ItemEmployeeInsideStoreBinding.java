/*
 * Binds the item_employee_inside_store layout, a LinearLayout with three text views, to final
 * fields. inflate creates the tree and passes it to bind. bind looks up each view by id in the
 * order written and either builds the binding or throws naming the first missing one. Each binding
 * keeps the same references for its whole life.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ItemEmployeeInsideStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEmployeeNameAccount;

    @NonNull
    public final TextView tvRoleName;

    /**
     * Only bind calls this, once all three lookups are non-null.
     */
    private ItemEmployeeInsideStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
            @NonNull TextView tvEmployeeNameAccount, @NonNull TextView tvRoleName) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvEmployeeNameAccount = tvEmployeeNameAccount;
        this.tvRoleName = tvRoleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmployeeInsideStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmployeeInsideStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so that the inflater returns this layout's root rather than the parent;
        // the requested attachment follows on the next lines.
        View root = inflater.inflate(R.layout.item_employee_inside_store, parent, false);
        // parent must not be null when attaching, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmployeeInsideStoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        // If tv_delete and tv_role_name are both absent, the message ends with "tvDelete", because
        // tv_delete is checked first.
        missingId: {
            missingId = "tvDelete";
            TextView tvDelete = rootView.findViewById(R.id.tv_delete);
            if (tvDelete == null) {
                break missingId;
            }

            missingId = "tvEmployeeNameAccount";
            TextView tvEmployeeNameAccount = rootView.findViewById(R.id.tv_employee_name_account);
            if (tvEmployeeNameAccount == null) {
                break missingId;
            }

            missingId = "tvRoleName";
            TextView tvRoleName = rootView.findViewById(R.id.tv_role_name);
            if (tvRoleName == null) {
                break missingId;
            }

            return new ItemEmployeeInsideStoreBinding((LinearLayout) rootView, tvDelete, tvEmployeeNameAccount,
                    tvRoleName);
        }
        // Reached only through a break; the text names the field, such as "tvEmployeeNameAccount"
        // for tv_employee_name_account.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
