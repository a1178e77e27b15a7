package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Binding for R.layout.activity_assemble_qrcode: the payment QR code with its amount, and the
 * WeChat and cloud-pay channel icons with the badge shown while either channel is off.
 */
public final class ActivityAssembleQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSuperQrcodeBadge;

  @NonNull
  public final ImageView ivSuperWx;

  @NonNull
  public final ImageView ivSuperYsf;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvScan;

  private ActivityAssembleQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivSuperQrcodeBadge,
      @NonNull ImageView ivSuperWx, @NonNull ImageView ivSuperYsf,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvAmount, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrcode = ivQrcode;
    this.ivSuperQrcodeBadge = ivSuperQrcodeBadge;
    this.ivSuperWx = ivSuperWx;
    this.ivSuperYsf = ivSuperYsf;
    this.rlToolbar = rlToolbar;
    this.tvAmount = tvAmount;
    this.tvScan = tvScan;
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
  public static ActivityAssembleQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssembleQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_assemble_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssembleQrcodeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivQrcode";
      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      missingId = "ivSuperQrcodeBadge";
      ImageView ivSuperQrcodeBadge = rootView.findViewById(R.id.iv_super_qrcode_badge);
      if (ivSuperQrcodeBadge == null) {
        break missingId;
      }

      missingId = "ivSuperWx";
      ImageView ivSuperWx = rootView.findViewById(R.id.iv_super_wx);
      if (ivSuperWx == null) {
        break missingId;
      }

      missingId = "ivSuperYsf";
      ImageView ivSuperYsf = rootView.findViewById(R.id.iv_super_ysf);
      if (ivSuperYsf == null) {
        break missingId;
      }

      missingId = "rlToolbar";
      RelativeLayout rlToolbar = rootView.findViewById(R.id.rl_toolbar);
      if (rlToolbar == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvScan";
      TextView tvScan = rootView.findViewById(R.id.tv_scan);
      if (tvScan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAssembleQrcodeBinding((LinearLayout) rootView, ivBack, ivQrcode,
          ivSuperQrcodeBadge, ivSuperWx, ivSuperYsf, rlToolbar, tvAmount, tvScan);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
