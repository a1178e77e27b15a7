/*
 * Binds the pay-result layout in the same way: inflate creates the tree and passes its root to
 * bind, which looks up thirteen child views by id and builds the binding through the private
 * constructor. A binding is built only when all thirteen are found with matching types, so each
 * public field is non-null for the binding's lifetime, and no other state is kept.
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

/**
 * Binding for R.layout.activity_pay_result: the result of a payment, the rows that depend on the
 * pay type, and the red packet to receive.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivReceiveRedPackage;

  /**
   * The three LinearLayouts are containers; changing the visibility of one applies to all views
   * inside it.
   */
  @NonNull
  public final LinearLayout llActualAmount;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llRedPackage;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  /**
   * Private and positional: seven arguments share the TextView type, so a reordering such as
   * tvRate with tvRateTitle compiles yet binds each field to the wrong view.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPayType, @NonNull ImageView ivReceiveRedPackage,
      @NonNull LinearLayout llActualAmount, @NonNull LinearLayout llRate,
      @NonNull LinearLayout llRedPackage, @NonNull TextView tvActualAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvGoodsAmount, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPayType, @NonNull TextView tvRate, @NonNull TextView tvRateTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPayType = ivPayType;
    this.ivReceiveRedPackage = ivReceiveRedPackage;
    this.llActualAmount = llActualAmount;
    this.llRate = llRate;
    this.llRedPackage = llRedPackage;
    this.tvActualAmount = tvActualAmount;
    this.tvAmount = tvAmount;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
  }

  /**
   * Narrows the root type to LinearLayout, matching the cast in bind, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // Adding the root comes before bind, so a bind failure leaves the view attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree whose root is a LinearLayout and that contains all thirteen ids can be bound, not
   * just one from inflate.
   */
  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      // missingId changes before each lookup. If iv_back and iv_pay_type are found but
      // iv_receive_red_package is not, the break leaves missingId as ivReceiveRedPackage and the
      // message is Missing required view with ID: ivReceiveRedPackage.
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivPayType";
      ImageView ivPayType = rootView.findViewById(R.id.iv_pay_type);
      if (ivPayType == null) {
        break missingId;
      }

      missingId = "ivReceiveRedPackage";
      ImageView ivReceiveRedPackage = rootView.findViewById(R.id.iv_receive_red_package);
      if (ivReceiveRedPackage == null) {
        break missingId;
      }

      missingId = "llActualAmount";
      LinearLayout llActualAmount = rootView.findViewById(R.id.ll_actual_amount);
      if (llActualAmount == null) {
        break missingId;
      }

      missingId = "llRate";
      LinearLayout llRate = rootView.findViewById(R.id.ll_rate);
      if (llRate == null) {
        break missingId;
      }

      missingId = "llRedPackage";
      LinearLayout llRedPackage = rootView.findViewById(R.id.ll_red_package);
      if (llRedPackage == null) {
        break missingId;
      }

      // The implicit cast from the generic findViewById throws ClassCastException if the view
      // under tv_actual_amount is not a TextView.
      missingId = "tvActualAmount";
      TextView tvActualAmount = rootView.findViewById(R.id.tv_actual_amount);
      if (tvActualAmount == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvGoodsAmount";
      TextView tvGoodsAmount = rootView.findViewById(R.id.tv_goods_amount);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      missingId = "tvPayStatus";
      TextView tvPayStatus = rootView.findViewById(R.id.tv_pay_status);
      if (tvPayStatus == null) {
        break missingId;
      }

      missingId = "tvPayType";
      TextView tvPayType = rootView.findViewById(R.id.tv_pay_type);
      if (tvPayType == null) {
        break missingId;
      }

      missingId = "tvRate";
      TextView tvRate = rootView.findViewById(R.id.tv_rate);
      if (tvRate == null) {
        break missingId;
      }

      missingId = "tvRateTitle";
      TextView tvRateTitle = rootView.findViewById(R.id.tv_rate_title);
      if (tvRateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, ivBack, ivPayType,
          ivReceiveRedPackage, llActualAmount, llRate, llRedPackage, tvActualAmount, tvAmount,
          tvGoodsAmount, tvPayStatus, tvPayType, tvRate, tvRateTitle);
    }
    // Only a break reaches here; a full pass returns from inside the block, so no binding is ever
    // built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
