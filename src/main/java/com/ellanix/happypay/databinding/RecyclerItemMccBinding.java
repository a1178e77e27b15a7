/*
 * Binds the recycler_item_mcc layout, a RelativeLayout holding one required TextView, to a typed
 * field. inflate builds the tree and passes its root to bind, which looks up that view by ID and
 * either throws or wraps the root and the view.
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

public final class RecyclerItemMccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child with R.id.tv_type; bind never stores null here.
   */
  @NonNull
  public final TextView tvType;

  private RecyclerItemMccBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_mcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast before construction throws otherwise.
   */
  @NonNull
  public static RecyclerItemMccBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.tv_type;
      name = "tvType";
      TextView tvType = rootView.findViewById(id);
      // If tv_type is absent, the message ends with "tvType".
      if (tvType == null) {
        break missingId;
      }

      return new RecyclerItemMccBinding((RelativeLayout) rootView, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
