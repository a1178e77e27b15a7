/*
 * Binds the item_super_qrcode_order layout, a RelativeLayout root with three required children, to
 * typed fields. inflate creates the tree detached and passes its root to bind, which looks up the
 * children by ID in order and throws on the first missing one; otherwise, it returns a binding
 * that holds the references.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ItemSuperQrcodeOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field holds the child from the matching ID, e.g. tvAmount for R.id.tv_amount; it is never
   * null.
   */
  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPhone;

  private ItemSuperQrcodeOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvAmount, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvAmount = tvAmount;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperQrcodeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout parameters at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperQrcodeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_super_qrcode_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a RelativeLayout for the cast before construction to succeed.
   */
  @NonNull
  public static ItemSuperQrcodeOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.iv_placeholder;
      name = "ivPlaceholder";
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // Example: a tree with iv_placeholder but no tv_amount fails here with the message ending
      // "tvAmount".
      id = R.id.tv_amount;
      name = "tvAmount";
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      name = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemSuperQrcodeOrderBinding((RelativeLayout) rootView, ivPlaceholder, tvAmount,
          tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
