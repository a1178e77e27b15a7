/*
 * Binds the item_store_list layout to typed fields for its five child views under a RelativeLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind resolves each child
 * by ID, fails on the first one that is absent, and otherwise hands the views to the private
 * constructor. The binding holds only these references.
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

public final class ItemStoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field holds the child found under the matching snake-case ID, e.g. rlContent for
   * R.id.rl_content; bind never lets a null through.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvEmployeeQuantity;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  private ItemStoreListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvEmployeeQuantity,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rlContent = rlContent;
    this.tvEmployeeQuantity = tvEmployeeQuantity;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout attributes on the layout root are not applied until the view is
   * placed in a container.
   */
  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is always false here; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other root type makes the cast before construction
   * throw ClassCastException.
   */
  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.iv_header;
      name = "ivHeader";
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rl_content;
      name = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Example: with iv_header and rl_content present but tv_employee_quantity missing, the
      // exception names "tvEmployeeQuantity" and the last two views are not looked up.
      id = R.id.tv_employee_quantity;
      name = "tvEmployeeQuantity";
      TextView tvEmployeeQuantity = rootView.findViewById(id);
      if (tvEmployeeQuantity == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      name = "tvStoreAddress";
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      name = "tvStoreName";
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Only reached after all five lookups returned views.
      return new ItemStoreListBinding((RelativeLayout) rootView, ivHeader, rlContent,
          tvEmployeeQuantity, tvStoreAddress, tvStoreName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
