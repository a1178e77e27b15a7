/*
 * Binds the recycler_item_vendor_code layout, a RelativeLayout root with two required TextViews,
 * to typed fields. Both inflate overloads create the tree and pass its root to bind. bind looks up
 * the two views by ID in order and throws on the first missing one; otherwise, it wraps them with
 * the root.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class RecyclerItemVendorCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field holds the view found under the matching ID, tvCode for R.id.tv_code and tvType for
   * R.id.tv_type; neither is null.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvType;

  private RecyclerItemVendorCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVendorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVendorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; addView then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_vendor_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static RecyclerItemVendorCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.tv_code;
      name = "tvCode";
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Example: a tree with tv_code but no tv_type fails here with a message ending "tvType".
      id = R.id.tv_type;
      name = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new RecyclerItemVendorCodeBinding((RelativeLayout) rootView, tvCode, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
