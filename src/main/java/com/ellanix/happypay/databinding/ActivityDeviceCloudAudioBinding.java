/*
 * Binds the activity_device_cloud_audio layout to typed fields. inflate turns the layout resource
 * into a view tree and passes it to bind. bind finds eight child views by ID, including a
 * RecyclerView and a SwipeRefreshLayout, and gives them with the root to a private constructor.
 * Because that constructor is reached only through bind, every public field is set once and is
 * never null. A missing view ends binding with a NullPointerException that names its field.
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
 * The fields are public and final, so callers read the views directly. The class holds no state
 * beyond these references.
 */
public final class ActivityDeviceCloudAudioBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts to LinearLayout, so changing that element's type in the
   * layout makes binding fail with ClassCastException.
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
  public final TextView tvBindOldAudio;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceCloudAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBind, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvDevice, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvBindOldAudio, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBind = llBind;
    this.rlToolbar = rlToolbar;
    this.rvDevice = rvDevice;
    this.srlRefresh = srlRefresh;
    this.tvBindOldAudio = tvBindOldAudio;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCloudAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCloudAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. A given parent only supplies
    // layout params, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_device_cloud_audio, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCloudAudioBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A null lookup breaks out of this block before the return is reached, so the throw below runs
    // exactly when a view is missing. Later lookups are skipped.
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

      id = R.id.srl_refresh;
      // findViewById searches the whole subtree under rootView, so srlRefresh and rvDevice bind
      // wherever they sit in the layout, nested or not.
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        missingId = "srlRefresh";
        break missingId;
      }

      id = R.id.tv_bind_old_audio;
      TextView tvBindOldAudio = rootView.findViewById(id);
      if (tvBindOldAudio == null) {
        missingId = "tvBindOldAudio";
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

      // The cast to LinearLayout happens only after all eight lookups succeed, so a wrong top
      // element is found last.
      return new ActivityDeviceCloudAudioBinding((LinearLayout) rootView, ivBack, llBind,
          rlToolbar, rvDevice, srlRefresh, tvBindOldAudio, tvEmpty, tvTitle);
    }
    // For example, a layout without tv_empty produces "Missing required view with ID: tvEmpty",
    // which uses the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
