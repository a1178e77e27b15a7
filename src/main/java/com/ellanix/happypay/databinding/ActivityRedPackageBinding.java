package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Binding for R.layout.activity_red_package: the red-packet total, the Alipay account the packets
 * go to (or the prompt to bind one), and the list of packets.
 */
public final class ActivityRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBindAlipay;

  @NonNull
  public final LinearLayout llNoBindAlipay;

  @NonNull
  public final RecyclerView rvRedPackage;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvBindAlipay;

  @NonNull
  public final TextView tvRedPackageAmount;

  @NonNull
  public final TextView tvUpdateAlipay;

  private ActivityRedPackageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBindAlipay, @NonNull LinearLayout llNoBindAlipay,
      @NonNull RecyclerView rvRedPackage, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvAlipayAccount, @NonNull TextView tvBindAlipay,
      @NonNull TextView tvRedPackageAmount, @NonNull TextView tvUpdateAlipay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBindAlipay = llBindAlipay;
    this.llNoBindAlipay = llNoBindAlipay;
    this.rvRedPackage = rvRedPackage;
    this.srlRefresh = srlRefresh;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvBindAlipay = tvBindAlipay;
    this.tvRedPackageAmount = tvRedPackageAmount;
    this.tvUpdateAlipay = tvUpdateAlipay;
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
  public static ActivityRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llBindAlipay";
      LinearLayout llBindAlipay = rootView.findViewById(R.id.ll_bind_alipay);
      if (llBindAlipay == null) {
        break missingId;
      }

      missingId = "llNoBindAlipay";
      LinearLayout llNoBindAlipay = rootView.findViewById(R.id.ll_no_bind_alipay);
      if (llNoBindAlipay == null) {
        break missingId;
      }

      missingId = "rvRedPackage";
      RecyclerView rvRedPackage = rootView.findViewById(R.id.rv_red_package);
      if (rvRedPackage == null) {
        break missingId;
      }

      missingId = "srlRefresh";
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      missingId = "tvAlipayAccount";
      TextView tvAlipayAccount = rootView.findViewById(R.id.tv_alipay_account);
      if (tvAlipayAccount == null) {
        break missingId;
      }

      missingId = "tvBindAlipay";
      TextView tvBindAlipay = rootView.findViewById(R.id.tv_bind_alipay);
      if (tvBindAlipay == null) {
        break missingId;
      }

      missingId = "tvRedPackageAmount";
      TextView tvRedPackageAmount = rootView.findViewById(R.id.tv_red_package_amount);
      if (tvRedPackageAmount == null) {
        break missingId;
      }

      missingId = "tvUpdateAlipay";
      TextView tvUpdateAlipay = rootView.findViewById(R.id.tv_update_alipay);
      if (tvUpdateAlipay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRedPackageBinding((LinearLayout) rootView, ivBack, llBindAlipay,
          llNoBindAlipay, rvRedPackage, srlRefresh, tvAlipayAccount, tvBindAlipay,
          tvRedPackageAmount, tvUpdateAlipay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
