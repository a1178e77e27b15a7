/*
 * Gives typed access to the views of activity_device_cloud_printer. inflate creates the tree from
 * the layout resource and calls bind. bind resolves seven child views by ID, among them a
 * RecyclerView and a SwipeRefreshLayout, then builds the instance through the private constructor.
 * The first view it cannot find stops binding with a NullPointerException, so an instance only
 * ever exists with all of its views present.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Only bind can create an instance, so no instance exists with a null field.
 */
public final class ActivityDeviceCloudPrinterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind requires this to be a LinearLayout, because it
   * casts rootView to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind has already null-checked every argument, so this only stores them.
   */
  private ActivityDeviceCloudPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBind, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvDevice, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBind = llBind;
    this.rlToolbar = rlToolbar;
    this.rvDevice = rvDevice;
    this.srlRefresh = srlRefresh;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout's root rather than parent.
    // parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_device_cloud_printer, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCloudPrinterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every null result breaks out of this labeled block past the return. That route ends at the
    // throw below, after missingId has been set.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        missingId = "llBind";
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        missingId = "rlToolbar";
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        missingId = "rvDevice";
        break missingId;
      }

      // The search covers all of rootView's descendants, so the refresh layout is found at any
      // depth.
      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        missingId = "srlRefresh";
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        missingId = "tvEmpty";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The LinearLayout cast is the last check; a top element of another type throws
      // ClassCastException here.
      return new ActivityDeviceCloudPrinterBinding((LinearLayout) rootView, ivBack, llBind,
          rlToolbar, rvDevice, srlRefresh, tvEmpty, tvTitle);
    }
    // Only the first missing view is named. For example, without tv_title the message ends in
    // "tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
