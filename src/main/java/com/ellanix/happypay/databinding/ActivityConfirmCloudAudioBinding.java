package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Binding for R.layout.activity_confirm_cloud_audio: binds a cloud speaker by its SN to a store, or
 * edits or unbinds one already bound.
 */
public final class ActivityConfirmCloudAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBindStore;

  @NonNull
  public final TextView tvBindStore;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbind;

  private ActivityConfirmCloudAudioBinding(@NonNull LinearLayout rootView, @NonNull EditText etSn,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBindStore, @NonNull TextView tvBindStore,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.ivBack = ivBack;
    this.llBindStore = llBindStore;
    this.tvBindStore = tvBindStore;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvUnbind = tvUnbind;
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
  public static ActivityConfirmCloudAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCloudAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_confirm_cloud_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCloudAudioBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      missingId = "etSn";
      EditText etSn = rootView.findViewById(R.id.et_sn);
      if (etSn == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llBindStore";
      LinearLayout llBindStore = rootView.findViewById(R.id.ll_bind_store);
      if (llBindStore == null) {
        break missingId;
      }

      missingId = "tvBindStore";
      TextView tvBindStore = rootView.findViewById(R.id.tv_bind_store);
      if (tvBindStore == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUnbind";
      TextView tvUnbind = rootView.findViewById(R.id.tv_unbind);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityConfirmCloudAudioBinding((LinearLayout) rootView, etSn, ivBack,
          llBindStore, tvBindStore, tvConfirm, tvTitle, tvUnbind);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
