/*
 * Maps the activity_device_intelligent_box layout onto typed fields. inflate reads the layout
 * resource into a view tree and passes it to bind. bind finds seven child views by ID, including a
 * RecyclerView and a SwipeRefreshLayout, and constructs the instance through the private
 * constructor. Since only bind reaches that constructor, each field is set once and is non-null.
 * The first view that cannot be found ends binding with a NullPointerException carrying its field
 * name.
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
 * Instances come only from bind, so each one refers to a complete set of views from one tree.
 */
public final class ActivityDeviceIntelligentBoxBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the incoming view to LinearLayout, so the layout must keep
   * that type at its top.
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
   * Stores arguments that bind has already checked for null.
   */
  private ActivityDeviceIntelligentBoxBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDeviceIntelligentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntelligentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. parent, if given, only provides
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_device_intelligent_box, parent, false);
    // addView is called on parent here, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntelligentBoxBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any failed lookup breaks out of this labeled block, skipping the return. missingId is set
    // before each break, so the throw always has a name to report.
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

      // findViewById checks rootView and all of its descendants, so the refresh layout binds at
      // any nesting depth.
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

      // The cast runs after all seven lookups succeed, so a top element that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityDeviceIntelligentBoxBinding((LinearLayout) rootView, ivBack, llBind,
          rlToolbar, rvDevice, srlRefresh, tvEmpty, tvTitle);
    }
    // The name in the message is the field's, not the resource's. For example, a missing
    // srl_refresh yields "Missing required view with ID: srlRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
