/*
 * Binds the item_red_package_list layout, whose root is a LinearLayout, to typed fields for its
 * five child views. Both inflate overloads create the tree and pass its root to bind. bind looks
 * up each child by ID and throws on the first one missing; when all are present, it builds the
 * instance through the private constructor.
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

public final class ItemRedPackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the child that bind found under the matching ID, e.g. llHeader for
   * R.id.ll_header; none can be null once an instance exists.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRedPackageAmount;

  private ItemRedPackageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llHeader, @NonNull TextView tvOrderNo, @NonNull TextView tvReceive,
      @NonNull TextView tvRedPackageAmount) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llHeader = llHeader;
    this.tvOrderNo = tvOrderNo;
    this.tvReceive = tvReceive;
    this.tvRedPackageAmount = tvRedPackageAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout attributes are not turned into layout
   * parameters.
   */
  @NonNull
  public static ItemRedPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind; parent must be non-null when
    // attachToParent is true, because addView is called on it next.
    View root = inflater.inflate(R.layout.item_red_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ItemRedPackageListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      // Example: if iv_header is present but ll_header is absent, name is "llHeader" when the
      // break runs, so the message ends with that field name.
      id = R.id.iv_header;
      name = "ivHeader";
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_header;
      name = "llHeader";
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      name = "tvOrderNo";
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      name = "tvReceive";
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_red_package_amount;
      name = "tvRedPackageAmount";
      TextView tvRedPackageAmount = rootView.findViewById(id);
      if (tvRedPackageAmount == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ItemRedPackageListBinding((LinearLayout) rootView, ivHeader, llHeader, tvOrderNo,
          tvReceive, tvRedPackageAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
