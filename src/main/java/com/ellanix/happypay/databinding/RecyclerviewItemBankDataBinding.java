/*
 * Binds the recyclerview_item_bank_data layout, a LinearLayout with one required TextView, to a
 * typed field. inflate creates the tree and passes its root to bind, which finds that view by ID
 * and then either throws or returns a binding that holds the root and the view.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class RecyclerviewItemBankDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child with R.id.tv_bank_name; bind guarantees that it is non-null.
   */
  @NonNull
  public final TextView tvBankName;

  private RecyclerviewItemBankDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemBankDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBankDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.recyclerview_item_bank_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast before construction throws ClassCastException for
   * any other type.
   */
  @NonNull
  public static RecyclerviewItemBankDataBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.tv_bank_name;
      name = "tvBankName";
      TextView tvBankName = rootView.findViewById(id);
      // A missing tv_bank_name is reported as "tvBankName".
      if (tvBankName == null) {
        break missingId;
      }

      return new RecyclerviewItemBankDataBinding((LinearLayout) rootView, tvBankName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
