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

/**
 * Binding for R.layout.activity_change_card: the form for a new settlement card, with its number,
 * bank, branch and reserved phone.
 */
public final class ActivityChangeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etBankPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvSubBankName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleBankNumber;

  private ActivityChangeCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etBankCardNo,
      @NonNull EditText etBankPhone, @NonNull ImageView ivBack, @NonNull TextView tvAccountName,
      @NonNull TextView tvBankName, @NonNull TextView tvSubBankName, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitleBankNumber) {
    this.rootView = rootView;
    this.etBankCardNo = etBankCardNo;
    this.etBankPhone = etBankPhone;
    this.ivBack = ivBack;
    this.tvAccountName = tvAccountName;
    this.tvBankName = tvBankName;
    this.tvSubBankName = tvSubBankName;
    this.tvSubmit = tvSubmit;
    this.tvTitleBankNumber = tvTitleBankNumber;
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
  public static ActivityChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCardBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    missingId: {
      missingId = "etBankCardNo";
      EditText etBankCardNo = rootView.findViewById(R.id.et_bank_card_no);
      if (etBankCardNo == null) {
        break missingId;
      }

      missingId = "etBankPhone";
      EditText etBankPhone = rootView.findViewById(R.id.et_bank_phone);
      if (etBankPhone == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvAccountName";
      TextView tvAccountName = rootView.findViewById(R.id.tv_account_name);
      if (tvAccountName == null) {
        break missingId;
      }

      missingId = "tvBankName";
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }

      missingId = "tvSubBankName";
      TextView tvSubBankName = rootView.findViewById(R.id.tv_sub_bank_name);
      if (tvSubBankName == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitleBankNumber";
      TextView tvTitleBankNumber = rootView.findViewById(R.id.tv_title_bank_number);
      if (tvTitleBankNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityChangeCardBinding((LinearLayout) rootView, etBankCardNo, etBankPhone,
          ivBack, tvAccountName, tvBankName, tvSubBankName, tvSubmit, tvTitleBankNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
