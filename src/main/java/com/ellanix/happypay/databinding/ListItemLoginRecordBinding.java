/*
 * Binds the list_item_login_record layout, a LinearLayout root with four required children, to
 * typed fields. Both inflate overloads build the tree and pass its root to bind. bind checks each
 * child by ID in a fixed order and throws on the first one missing; when all are found, it builds
 * the binding through the private constructor.
 */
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

public final class ListItemLoginRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the child found under the matching ID, e.g. tvLoginType for
   * R.id.tv_login_type; none is null.
   */
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ListItemLoginRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvLoginType, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvLoginType = tvLoginType;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so layout attributes on its root are not applied
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_login_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise, the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ListItemLoginRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.iv_type;
      name = "ivType";
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      name = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      // Example: if iv_type and tv_login_type exist but tv_time does not, the exception reports
      // "tvTime" and tv_user_name is never searched.
      id = R.id.tv_time;
      name = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      name = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ListItemLoginRecordBinding((LinearLayout) rootView, ivType, tvLoginType, tvTime,
          tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
