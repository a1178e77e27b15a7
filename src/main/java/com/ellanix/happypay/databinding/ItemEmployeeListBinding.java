/*
 * Binds the item_employee_list layout, whose root is a RelativeLayout, to two image views and four
 * text views held in final fields. inflate builds the tree and delegates to bind. bind checks the
 * six ids in a fixed order and either returns a binding with every field non-null or throws with
 * the first missing name. getRoot returns the RelativeLayout with its exact type.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ItemEmployeeListBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which keeps the RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvatarTemp;

    @NonNull
    public final ImageView ivRole;

    @NonNull
    public final TextView tvEmployeeAccount;

    @NonNull
    public final TextView tvEmployeeName;

    @NonNull
    public final TextView tvEmployeeRole;

    @NonNull
    public final TextView tvEmployeeStore;

    /**
     * Called only from bind, after all six views have been found.
     */
    private ItemEmployeeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatarTemp,
            @NonNull ImageView ivRole, @NonNull TextView tvEmployeeAccount, @NonNull TextView tvEmployeeName,
            @NonNull TextView tvEmployeeRole, @NonNull TextView tvEmployeeStore) {
        this.rootView = rootView;
        this.ivAvatarTemp = ivAvatarTemp;
        this.ivRole = ivRole;
        this.tvEmployeeAccount = tvEmployeeAccount;
        this.tvEmployeeName = tvEmployeeName;
        this.tvEmployeeRole = tvEmployeeRole;
        this.tvEmployeeStore = tvEmployeeStore;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers need no cast to use it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout parameters come from no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmployeeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing true here would make the inflater return the parent instead of the
        // RelativeLayout root, so false is passed and attachment is done separately.
        View root = inflater.inflate(R.layout.item_employee_list, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmployeeListBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        // Example: with iv_role and tv_employee_store both missing, the exception names "ivRole",
        // since it is looked up second and tv_employee_store last.
        missingId: {
            missingId = "ivAvatarTemp";
            ImageView ivAvatarTemp = rootView.findViewById(R.id.iv_avatar_temp);
            if (ivAvatarTemp == null) {
                break missingId;
            }

            missingId = "ivRole";
            // The lookup result is cast to ImageView on assignment, so a view with this id but
            // another class throws ClassCastException before the null check.
            ImageView ivRole = rootView.findViewById(R.id.iv_role);
            if (ivRole == null) {
                break missingId;
            }

            missingId = "tvEmployeeAccount";
            TextView tvEmployeeAccount = rootView.findViewById(R.id.tv_employee_account);
            if (tvEmployeeAccount == null) {
                break missingId;
            }

            missingId = "tvEmployeeName";
            TextView tvEmployeeName = rootView.findViewById(R.id.tv_employee_name);
            if (tvEmployeeName == null) {
                break missingId;
            }

            missingId = "tvEmployeeRole";
            TextView tvEmployeeRole = rootView.findViewById(R.id.tv_employee_role);
            if (tvEmployeeRole == null) {
                break missingId;
            }

            missingId = "tvEmployeeStore";
            TextView tvEmployeeStore = rootView.findViewById(R.id.tv_employee_store);
            if (tvEmployeeStore == null) {
                break missingId;
            }

            return new ItemEmployeeListBinding((RelativeLayout) rootView, ivAvatarTemp, ivRole, tvEmployeeAccount,
                    tvEmployeeName, tvEmployeeRole, tvEmployeeStore);
        }
        // Reached only by a break, so a binding with a null field is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
