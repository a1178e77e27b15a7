/*
 * Wraps one inflated order-detail layout: inflate builds the view tree and hands its root to bind,
 * which finds all thirty-one child views by id and passes them, with the root, to the private
 * constructor. A binding exists only when every id was found and each view matched its field type,
 * so every public field is non-null for the binding's lifetime. No other state is kept: each
 * inflate or bind call makes a new, independent binding, and its fields point into the given tree
 * rather than copying it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Binding for R.layout.activity_order_detail: amount, status and pay type of one order, the rows
 * that depend on the pay type, the red-packet block, the order numbers and parties, and the refund
 * and remark actions.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns this same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods such as setVisibility without a cast,
   * and bind accepts a view of any type under this id.
   */
  @NonNull
  public final View dividerRedPackage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayType;

  /**
   * The three LinearLayouts are containers, so changing the visibility of one applies to every
   * child view inside it at once.
   */
  @NonNull
  public final LinearLayout llActualAmount;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llRedPackage;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the lookup fails with ClassCastException if the
   * view under srl_refresh is another type.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCustomerAccount;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvRedPackageAccount;

  @NonNull
  public final TextView tvRedPackageAmount;

  @NonNull
  public final TextView tvRedPackageDate;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Private, so bind is the only way to create an instance. The arguments are positional and many
   * share the TextView type, so swapping two of them, say tvRate and tvRateTitle, still compiles
   * but points each field at the other's view.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerRedPackage, @NonNull ImageView ivBack, @NonNull ImageView ivPayType,
      @NonNull LinearLayout llActualAmount, @NonNull LinearLayout llRate,
      @NonNull LinearLayout llRedPackage, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvAccount, @NonNull TextView tvActualAmount, @NonNull TextView tvAmount,
      @NonNull TextView tvComment, @NonNull TextView tvCondition,
      @NonNull TextView tvCustomerAccount, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvDevice, @NonNull TextView tvEmployee, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoTitle,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPayType, @NonNull TextView tvRate,
      @NonNull TextView tvRateTitle, @NonNull TextView tvRedPackageAccount,
      @NonNull TextView tvRedPackageAmount, @NonNull TextView tvRedPackageDate,
      @NonNull TextView tvRefund, @NonNull TextView tvStoreName, @NonNull TextView tvTradeNo,
      @NonNull TextView tvVendorName) {
    // Plain assignments with no checks; the non-null guarantee on every field comes from bind,
    // which never calls this constructor with a missing view.
    this.rootView = rootView;
    this.dividerRedPackage = dividerRedPackage;
    this.ivBack = ivBack;
    this.ivPayType = ivPayType;
    this.llActualAmount = llActualAmount;
    this.llRate = llRate;
    this.llRedPackage = llRedPackage;
    this.srlRefresh = srlRefresh;
    this.tvAccount = tvAccount;
    this.tvActualAmount = tvActualAmount;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvCondition = tvCondition;
    this.tvCustomerAccount = tvCustomerAccount;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDevice = tvDevice;
    this.tvEmployee = tvEmployee;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvRedPackageAccount = tvRedPackageAccount;
    this.tvRedPackageAmount = tvRedPackageAmount;
    this.tvRedPackageDate = tvRedPackageDate;
    this.tvRefund = tvRefund;
    this.tvStoreName = tvStoreName;
    this.tvTradeNo = tvTradeNo;
    this.tvVendorName = tvVendorName;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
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
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent returns a detached root, which the caller must add to a
    // window or parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds it; a missing or mistyped
   * view surfaces here as the exception from bind.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // The root is added before bind runs, so if bind throws, the parent keeps the new view even
    // though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. findViewById searches rootView and its
   * descendants and returns the first match it finds for each id.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    // break leaves the labelled block and falls through to the throw, so this method ends either
    // with a complete binding or with an exception, never with some fields filled.
    missingId: {
      // missingId is set before each lookup, so it always names the view being sought when a break
      // happens. For example, if every view up to srlRefresh is found but tv_account is absent,
      // the break fires with missingId equal to tvAccount, and the message reads Missing required
      // view with ID: tvAccount, using the field name rather than the resource name.
      missingId = "dividerRedPackage";
      View dividerRedPackage = rootView.findViewById(R.id.divider_red_package);
      if (dividerRedPackage == null) {
        break missingId;
      }

      missingId = "ivBack";
      // findViewById is generic, so assigning its result to ImageView adds a cast: a view of
      // another type under iv_back throws ClassCastException here instead of the
      // NullPointerException below.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivPayType";
      ImageView ivPayType = rootView.findViewById(R.id.iv_pay_type);
      if (ivPayType == null) {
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

      missingId = "srlRefresh";
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        break missingId;
      }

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

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvCondition";
      TextView tvCondition = rootView.findViewById(R.id.tv_condition);
      if (tvCondition == null) {
        break missingId;
      }

      missingId = "tvCustomerAccount";
      TextView tvCustomerAccount = rootView.findViewById(R.id.tv_customer_account);
      if (tvCustomerAccount == null) {
        break missingId;
      }

      missingId = "tvCustomerPhone";
      TextView tvCustomerPhone = rootView.findViewById(R.id.tv_customer_phone);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      missingId = "tvDevice";
      TextView tvDevice = rootView.findViewById(R.id.tv_device);
      if (tvDevice == null) {
        break missingId;
      }

      missingId = "tvEmployee";
      TextView tvEmployee = rootView.findViewById(R.id.tv_employee);
      if (tvEmployee == null) {
        break missingId;
      }

      missingId = "tvGoodsAmount";
      TextView tvGoodsAmount = rootView.findViewById(R.id.tv_goods_amount);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      missingId = "tvOrderDate";
      TextView tvOrderDate = rootView.findViewById(R.id.tv_order_date);
      if (tvOrderDate == null) {
        break missingId;
      }

      missingId = "tvOrderNo";
      TextView tvOrderNo = rootView.findViewById(R.id.tv_order_no);
      if (tvOrderNo == null) {
        break missingId;
      }

      missingId = "tvOrderNoTitle";
      TextView tvOrderNoTitle = rootView.findViewById(R.id.tv_order_no_title);
      if (tvOrderNoTitle == null) {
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

      missingId = "tvRedPackageAccount";
      TextView tvRedPackageAccount = rootView.findViewById(R.id.tv_red_package_account);
      if (tvRedPackageAccount == null) {
        break missingId;
      }

      missingId = "tvRedPackageAmount";
      TextView tvRedPackageAmount = rootView.findViewById(R.id.tv_red_package_amount);
      if (tvRedPackageAmount == null) {
        break missingId;
      }

      missingId = "tvRedPackageDate";
      TextView tvRedPackageDate = rootView.findViewById(R.id.tv_red_package_date);
      if (tvRedPackageDate == null) {
        break missingId;
      }

      missingId = "tvRefund";
      TextView tvRefund = rootView.findViewById(R.id.tv_refund);
      if (tvRefund == null) {
        break missingId;
      }

      missingId = "tvStoreName";
      TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        break missingId;
      }

      missingId = "tvTradeNo";
      TextView tvTradeNo = rootView.findViewById(R.id.tv_trade_no);
      if (tvTradeNo == null) {
        break missingId;
      }

      // The last lookup; getting past it means all thirty-one views were found and the return
      // below runs.
      missingId = "tvVendorName";
      TextView tvVendorName = rootView.findViewById(R.id.tv_vendor_name);
      if (tvVendorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, dividerRedPackage, ivBack,
          ivPayType, llActualAmount, llRate, llRedPackage, srlRefresh, tvAccount, tvActualAmount,
          tvAmount, tvComment, tvCondition, tvCustomerAccount, tvCustomerPhone, tvDevice,
          tvEmployee, tvGoodsAmount, tvOrderDate, tvOrderNo, tvOrderNoTitle, tvPayStatus, tvPayType,
          tvRate, tvRateTitle, tvRedPackageAccount, tvRedPackageAmount, tvRedPackageDate, tvRefund,
          tvStoreName, tvTradeNo, tvVendorName);
    }
    // Reached only by a break. The exception type is NullPointerException even though the cause is
    // a view absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
