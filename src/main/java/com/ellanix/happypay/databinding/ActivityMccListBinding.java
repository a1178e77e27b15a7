package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Binding for R.layout.activity_mcc_list: the three levels of vendor categories, one list per
 * level, of which one is visible at a time.
 */
public final class ActivityMccListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContentOne;

  @NonNull
  public final RecyclerView rvContentThree;

  @NonNull
  public final RecyclerView rvContentTwo;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private ActivityMccListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContentOne, @NonNull RecyclerView rvContentThree,
      @NonNull RecyclerView rvContentTwo, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContentOne = rvContentOne;
    this.rvContentThree = rvContentThree;
    this.rvContentTwo = rvContentTwo;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityMccListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMccListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mcc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMccListBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvContentOne";
      RecyclerView rvContentOne = rootView.findViewById(R.id.rv_content_one);
      if (rvContentOne == null) {
        break missingId;
      }

      missingId = "rvContentThree";
      RecyclerView rvContentThree = rootView.findViewById(R.id.rv_content_three);
      if (rvContentThree == null) {
        break missingId;
      }

      missingId = "rvContentTwo";
      RecyclerView rvContentTwo = rootView.findViewById(R.id.rv_content_two);
      if (rvContentTwo == null) {
        break missingId;
      }

      missingId = "srlRefresh";
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMccListBinding((LinearLayout) rootView, ivBack, rvContentOne,
          rvContentThree, rvContentTwo, srlRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
