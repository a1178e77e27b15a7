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
import com.ellanix.happypay.widget.AuthCodeView;
import com.ellanix.happypay.widget.GetAuthCodeTextView;

/**
 * Binding for R.layout.activity_update_phone_verify: the code sent to the current phone, to be
 * entered before the phone number can be changed.
 */
public final class ActivityUpdatePhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthCodeView etAuthCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAuthCodeSended;

  @NonNull
  public final GetAuthCodeTextView tvGetAuthCode;

  private ActivityUpdatePhoneVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AuthCodeView etAuthCode, @NonNull ImageView ivBack,
      @NonNull TextView tvAuthCodeSended, @NonNull GetAuthCodeTextView tvGetAuthCode) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.ivBack = ivBack;
    this.tvAuthCodeSended = tvAuthCodeSended;
    this.tvGetAuthCode = tvGetAuthCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityUpdatePhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_update_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneVerifyBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      missingId = "etAuthCode";
      AuthCodeView etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvAuthCodeSended";
      TextView tvAuthCodeSended = rootView.findViewById(R.id.tv_auth_code_sended);
      if (tvAuthCodeSended == null) {
        break missingId;
      }

      missingId = "tvGetAuthCode";
      GetAuthCodeTextView tvGetAuthCode = rootView.findViewById(R.id.tv_get_auth_code);
      if (tvGetAuthCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUpdatePhoneVerifyBinding((LinearLayout) rootView, etAuthCode, ivBack,
          tvAuthCodeSended, tvGetAuthCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
