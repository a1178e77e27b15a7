/*
 * Holds typed references to the views of the capture layout, looked up once by ID so callers need
 * no findViewById of their own. Both inflate methods build the layout and pass its root to bind.
 * bind looks up each of the sixteen required views and either returns a binding holding them and
 * the root, or throws naming the first view it could not find. Every field is final and is set
 * once, in the private constructor, so a binding never changes after bind returns it.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Binding for R.layout.activity_capture: the camera preview with the crop frame and its scan line,
 * the toolbar, and the texts and actions that each scan mode shows or hides.
 */
public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot. It is the same view object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPlaceholderCollectMoneyAmount;

  @NonNull
  public final LinearLayout llScanDescription;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvBindCodeTitleDescription;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCollectMoneyDetail;

  @NonNull
  public final TextView tvCustomerScanMe;

  @NonNull
  public final TextView tvHuabaiAmount;

  @NonNull
  public final TextView tvPlaceholderTitle;

  @NonNull
  public final TextView tvScanDescription;

  @NonNull
  public final TextView tvTitle;

  private ActivityCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPlaceholderCollectMoneyAmount,
      @NonNull LinearLayout llScanDescription, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvBindCodeTitleDescription, @NonNull TextView tvCancel,
      @NonNull TextView tvCollectMoneyDetail, @NonNull TextView tvCustomerScanMe,
      @NonNull TextView tvHuabaiAmount, @NonNull TextView tvPlaceholderTitle,
      @NonNull TextView tvScanDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.ivBack = ivBack;
    this.llPlaceholderCollectMoneyAmount = llPlaceholderCollectMoneyAmount;
    this.llScanDescription = llScanDescription;
    this.rlToolbar = rlToolbar;
    this.tvBindCodeTitleDescription = tvBindCodeTitleDescription;
    this.tvCancel = tvCancel;
    this.tvCollectMoneyDetail = tvCollectMoneyDetail;
    this.tvCustomerScanMe = tvCustomerScanMe;
    this.tvHuabaiAmount = tvHuabaiAmount;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
    this.tvScanDescription = tvScanDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as FrameLayout rather than View, a narrower return type that the ViewBinding
   * interface permits.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root itself, not an ancestor of it. findViewById searches only
   * that view and its descendants, and the root is cast to FrameLayout.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      // missingId is updated before each lookup, so on a break it names the view that was just not
      // found. For example, with no R.id.capture_preview in the layout, the first three lookups
      // pass, missingId is "capturePreview" at the break, and the message reads "Missing required
      // view with ID: capturePreview".
      missingId = "captureContainer";
      RelativeLayout captureContainer = rootView.findViewById(R.id.capture_container);
      if (captureContainer == null) {
        break missingId;
      }

      missingId = "captureCropView";
      RelativeLayout captureCropView = rootView.findViewById(R.id.capture_crop_view);
      if (captureCropView == null) {
        break missingId;
      }

      missingId = "capturePreview";
      SurfaceView capturePreview = rootView.findViewById(R.id.capture_preview);
      if (capturePreview == null) {
        break missingId;
      }

      missingId = "captureScanLine";
      ImageView captureScanLine = rootView.findViewById(R.id.capture_scan_line);
      if (captureScanLine == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llPlaceholderCollectMoneyAmount";
      // Same check as the others. The statement only wraps because the ID is long.
      LinearLayout llPlaceholderCollectMoneyAmount =
          rootView.findViewById(R.id.ll_placeholder_collect_money_amount);
      if (llPlaceholderCollectMoneyAmount == null) {
        break missingId;
      }

      missingId = "llScanDescription";
      LinearLayout llScanDescription = rootView.findViewById(R.id.ll_scan_description);
      if (llScanDescription == null) {
        break missingId;
      }

      missingId = "rlToolbar";
      RelativeLayout rlToolbar = rootView.findViewById(R.id.rl_toolbar);
      if (rlToolbar == null) {
        break missingId;
      }

      missingId = "tvBindCodeTitleDescription";
      TextView tvBindCodeTitleDescription =
          rootView.findViewById(R.id.tv_bind_code_title_description);
      if (tvBindCodeTitleDescription == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvCollectMoneyDetail";
      TextView tvCollectMoneyDetail = rootView.findViewById(R.id.tv_collect_money_detail);
      if (tvCollectMoneyDetail == null) {
        break missingId;
      }

      missingId = "tvCustomerScanMe";
      TextView tvCustomerScanMe = rootView.findViewById(R.id.tv_customer_scan_me);
      if (tvCustomerScanMe == null) {
        break missingId;
      }

      missingId = "tvHuabaiAmount";
      TextView tvHuabaiAmount = rootView.findViewById(R.id.tv_huabai_amount);
      if (tvHuabaiAmount == null) {
        break missingId;
      }

      missingId = "tvPlaceholderTitle";
      TextView tvPlaceholderTitle = rootView.findViewById(R.id.tv_placeholder_title);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      missingId = "tvScanDescription";
      TextView tvScanDescription = rootView.findViewById(R.id.tv_scan_description);
      if (tvScanDescription == null) {
        break missingId;
      }

      // Last lookup; once it passes, all sixteen views are known and the return below runs.
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityCaptureBinding((FrameLayout) rootView, captureContainer, captureCropView,
          capturePreview, captureScanLine, ivBack, llPlaceholderCollectMoneyAmount,
          llScanDescription, rlToolbar, tvBindCodeTitleDescription, tvCancel, tvCollectMoneyDetail,
          tvCustomerScanMe, tvHuabaiAmount, tvPlaceholderTitle, tvScanDescription, tvTitle);
    }
    // Reached only through a break, since when every view is found the return above leaves first.
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause or
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
