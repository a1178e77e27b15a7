/*
 * Gives typed field access to the views of the activity_update_pwd layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind finds seven views and calls the
 * private constructor only if all of them are present, so every public field of a finished binding
 * is non-null. getRoot hands back the same root that bind received.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ActivityUpdatePwdBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts its argument to that type; callers read
   * it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirmPwd,
      @NonNull EditText etNewPwd, @NonNull EditText etOldPwd, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so attachment happens only through the explicit addView. A
    // non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "etConfirmPwd";
      // findViewById searches rootView and all its descendants, so each view may sit at any depth.
      EditText etConfirmPwd = rootView.findViewById(R.id.et_confirm_pwd);
      if (etConfirmPwd == null) {
        break missingId;
      }

      missingId = "etNewPwd";
      EditText etNewPwd = rootView.findViewById(R.id.et_new_pwd);
      if (etNewPwd == null) {
        break missingId;
      }

      missingId = "etOldPwd";
      EditText etOldPwd = rootView.findViewById(R.id.et_old_pwd);
      if (etOldPwd == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rlToolbar";
      RelativeLayout rlToolbar = rootView.findViewById(R.id.rl_toolbar);
      if (rlToolbar == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, etConfirmPwd, etNewPwd,
          etOldPwd, ivBack, rlToolbar, tvSubmit, tvTitle);
    }
    // Reached only through a break, so missingId names the first absent view in lookup order. With
    // et_new_pwd missing, the message ends in etNewPwd even if later views are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
