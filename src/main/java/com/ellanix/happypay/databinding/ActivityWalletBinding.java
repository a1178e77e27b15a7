/*
 * Binds the twelve views of the activity_wallet layout: a cash amount EditText, a back image, a
 * nested rate LinearLayout and nine TextViews. inflate builds the tree from the layout, and bind
 * resolves each view before it constructs the binding, so a binding is never created with a
 * missing view. The binding holds references only and reads or writes no text or input itself.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText rather than TextView, so this is the one field here whose content the user can edit.
   */
  @NonNull
  public final EditText etCashAmount;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested LinearLayout found by id, separate from rootView; it is a child of the root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout llRateActivityInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyRate;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashRecord;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateDesc;

  @NonNull
  public final TextView tvRateEndDate;

  @NonNull
  public final TextView tvRateStatusText;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull EditText etCashAmount,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRateActivityInfo,
      @NonNull TextView tvAccount, @NonNull TextView tvAmount, @NonNull TextView tvApplyRate,
      @NonNull TextView tvCash, @NonNull TextView tvCashRecord, @NonNull TextView tvRate,
      @NonNull TextView tvRateDesc, @NonNull TextView tvRateEndDate,
      @NonNull TextView tvRateStatusText) {
    this.rootView = rootView;
    this.etCashAmount = etCashAmount;
    this.ivBack = ivBack;
    this.llRateActivityInfo = llRateActivityInfo;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvApplyRate = tvApplyRate;
    this.tvCash = tvCash;
    this.tvCashRecord = tvCashRecord;
    this.tvRate = tvRate;
    this.tvRateDesc = tvRateDesc;
    this.tvRateEndDate = tvRateEndDate;
    this.tvRateStatusText = tvRateStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. With a non-null parent
    // it still uses that parent to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "etCashAmount";
      // Lookups run in declaration order, so a layout missing several ids reports only the first
      // one in this sequence.
      EditText etCashAmount = rootView.findViewById(R.id.et_cash_amount);
      if (etCashAmount == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llRateActivityInfo";
      LinearLayout llRateActivityInfo = rootView.findViewById(R.id.ll_rate_activity_info);
      if (llRateActivityInfo == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvApplyRate";
      TextView tvApplyRate = rootView.findViewById(R.id.tv_apply_rate);
      if (tvApplyRate == null) {
        break missingId;
      }

      missingId = "tvCash";
      TextView tvCash = rootView.findViewById(R.id.tv_cash);
      if (tvCash == null) {
        break missingId;
      }

      missingId = "tvCashRecord";
      TextView tvCashRecord = rootView.findViewById(R.id.tv_cash_record);
      if (tvCashRecord == null) {
        break missingId;
      }

      missingId = "tvRate";
      TextView tvRate = rootView.findViewById(R.id.tv_rate);
      if (tvRate == null) {
        break missingId;
      }

      missingId = "tvRateDesc";
      TextView tvRateDesc = rootView.findViewById(R.id.tv_rate_desc);
      if (tvRateDesc == null) {
        break missingId;
      }

      missingId = "tvRateEndDate";
      TextView tvRateEndDate = rootView.findViewById(R.id.tv_rate_end_date);
      if (tvRateEndDate == null) {
        break missingId;
      }

      missingId = "tvRateStatusText";
      TextView tvRateStatusText = rootView.findViewById(R.id.tv_rate_status_text);
      if (tvRateStatusText == null) {
        break missingId;
      }

      // All twelve lookups passed. The cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ActivityWalletBinding((LinearLayout) rootView, etCashAmount, ivBack,
          llRateActivityInfo, tvAccount, tvAmount, tvApplyRate, tvCash, tvCashRecord, tvRate,
          tvRateDesc, tvRateEndDate, tvRateStatusText);
    }
    // Example: if tv_rate is the only absent id, the eight lookups before it succeed and the
    // exception message ends in tvRate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
