/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a
 * NestedScrollView. Callers get an instance from inflate, which builds the view tree from the
 * layout and passes it to bind, or they call bind directly on a tree inflated elsewhere. bind
 * looks up each required child by id and either returns a fully filled binding or throws. Every
 * public field is final and set once in the private constructor, so a binding keeps pointing at
 * the tree it was built from.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it with its exact
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final View dividerPassage;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llHelp;

    @NonNull
    public final LinearLayout llWallet;

    @NonNull
    public final Switch switchVoice;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPwdDesc;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvRoleName;

    @NonNull
    public final TextView tvUpdatePhone;

    @NonNull
    public final TextView tvUpdatePwd;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPhone;

    @NonNull
    public final TextView tvVersion;

    private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull View dividerPassage,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llHelp,
            @NonNull LinearLayout llWallet, @NonNull Switch switchVoice, @NonNull TextView tvLogout,
            @NonNull TextView tvPhone, @NonNull TextView tvPwdDesc, @NonNull TextView tvRole,
            @NonNull TextView tvRoleName, @NonNull TextView tvUpdatePhone, @NonNull TextView tvUpdatePwd,
            @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.dividerPassage = dividerPassage;
        this.ivAvatar = ivAvatar;
        this.llAboutUs = llAboutUs;
        this.llHelp = llHelp;
        this.llWallet = llWallet;
        this.switchVoice = switchVoice;
        this.tvLogout = tvLogout;
        this.tvPhone = tvPhone;
        this.tvPwdDesc = tvPwdDesc;
        this.tvRole = tvRole;
        this.tvRoleName = tvRoleName;
        this.tvUpdatePhone = tvUpdatePhone;
        this.tvUpdatePwd = tvUpdatePwd;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll-view
     * methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, so the root gets
        // no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is then called on it
     * directly.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag passed here is false on purpose: with true, LayoutInflater returns the parent
        // instead of the inflated root, and bind would then search and cast the wrong view. A
        // non-null parent still lets the inflater derive layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Attaching by hand after inflation has the same effect as letting the inflater attach,
        // while root still refers to the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's NestedScrollView root; for any other type the cast in the
     * return throws ClassCastException, even after all lookups succeed.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        // Ids are checked in the order written, so if both tv_role and tv_version are absent, the
        // exception message ends with "tvRole".
        missingId: {
            missingId = "dividerPassage";
            // findViewById searches rootView itself and all its descendants and returns the first
            // match.
            View dividerPassage = rootView.findViewById(R.id.divider_passage);
            if (dividerPassage == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "llAboutUs";
            LinearLayout llAboutUs = rootView.findViewById(R.id.ll_about_us);
            if (llAboutUs == null) {
                break missingId;
            }

            missingId = "llHelp";
            LinearLayout llHelp = rootView.findViewById(R.id.ll_help);
            if (llHelp == null) {
                break missingId;
            }

            missingId = "llWallet";
            LinearLayout llWallet = rootView.findViewById(R.id.ll_wallet);
            if (llWallet == null) {
                break missingId;
            }

            missingId = "switchVoice";
            // The generic findViewById result is cast to Switch on assignment, so a view with this
            // id but another class throws ClassCastException here instead of reaching the null
            // check.
            Switch switchVoice = rootView.findViewById(R.id.switch_voice);
            if (switchVoice == null) {
                break missingId;
            }

            missingId = "tvLogout";
            TextView tvLogout = rootView.findViewById(R.id.tv_logout);
            if (tvLogout == null) {
                break missingId;
            }

            missingId = "tvPhone";
            TextView tvPhone = rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            missingId = "tvPwdDesc";
            TextView tvPwdDesc = rootView.findViewById(R.id.tv_pwd_desc);
            if (tvPwdDesc == null) {
                break missingId;
            }

            missingId = "tvRole";
            TextView tvRole = rootView.findViewById(R.id.tv_role);
            if (tvRole == null) {
                break missingId;
            }

            missingId = "tvRoleName";
            TextView tvRoleName = rootView.findViewById(R.id.tv_role_name);
            if (tvRoleName == null) {
                break missingId;
            }

            missingId = "tvUpdatePhone";
            TextView tvUpdatePhone = rootView.findViewById(R.id.tv_update_phone);
            if (tvUpdatePhone == null) {
                break missingId;
            }

            missingId = "tvUpdatePwd";
            TextView tvUpdatePwd = rootView.findViewById(R.id.tv_update_pwd);
            if (tvUpdatePwd == null) {
                break missingId;
            }

            missingId = "tvUserName";
            TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }

            missingId = "tvUserPhone";
            TextView tvUserPhone = rootView.findViewById(R.id.tv_user_phone);
            if (tvUserPhone == null) {
                break missingId;
            }

            missingId = "tvVersion";
            TextView tvVersion = rootView.findViewById(R.id.tv_version);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found their view.
            return new FragmentMineBinding((NestedScrollView) rootView, dividerPassage, ivAvatar, llAboutUs, llHelp,
                    llWallet, switchVoice, tvLogout, tvPhone, tvPwdDesc, tvRole, tvRoleName, tvUpdatePhone, tvUpdatePwd,
                    tvUserName, tvUserPhone, tvVersion);
        }
        // Reached only through a break, so missingId always names the field whose view was absent;
        // no binding with null fields is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
