/*
 * Wraps an inflated activity_wx_register_next view tree so callers reach its twenty views through
 * typed final fields instead of repeated findViewById calls. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout, attaches it if asked, and hands the root to
 * bind; bind is also the entry point for a root inflated elsewhere. bind resolves each id once, in
 * field order, and only then calls the private constructor, so every field is set and non-null for
 * the life of the object. No other state is kept.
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
import com.ellanix.happypay.widget.GetAuthCodeTextView;

/**
 * Binding for R.layout.activity_wx_register_next, the last step of the WeChat registration: the
 * legal person's identity with its photos, the auth code and the settlement card.
 */
public final class ActivityWxRegisterNextBinding implements ViewBinding {
  /**
   * Private and typed as the layout's LinearLayout root; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each layout fixes the view class behind an id name: here et_auth_code is a plain EditText,
   * while the phone-verify binding reads the same id name as an AuthCodeView.
   */
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etLegalPersonIdcard;

  @NonNull
  public final EditText etLegalPersonName;

  @NonNull
  public final EditText etLegalPersonPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFace;

  @NonNull
  public final ImageView ivOcrBank;

  @NonNull
  public final ImageView ivOcrId;

  @NonNull
  public final TextView tvBankDescription;

  @NonNull
  public final TextView tvBankName;

  /**
   * Typed as the app's GetAuthCodeTextView, so callers can use its own methods without casting.
   */
  @NonNull
  public final GetAuthCodeTextView tvGetAuthCode;

  @NonNull
  public final TextView tvIdcardEndDate;

  @NonNull
  public final TextView tvIdcardStartDate;

  @NonNull
  public final TextView tvReuploadIdcardBack;

  @NonNull
  public final TextView tvReuploadIdcardFace;

  @NonNull
  public final TextView tvSubBankName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleBankNumber;

  /**
   * Private, so an instance only comes from bind after every lookup succeeded. The parameters
   * follow field order, and bind's call must match it exactly: many neighbours share a type, so
   * swapping two EditTexts or TextViews would still compile and bind the wrong views.
   */
  private ActivityWxRegisterNextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuthCode, @NonNull EditText etBankCardNo,
      @NonNull EditText etLegalPersonIdcard, @NonNull EditText etLegalPersonName,
      @NonNull EditText etLegalPersonPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivIdcardBack, @NonNull ImageView ivIdcardFace,
      @NonNull ImageView ivOcrBank, @NonNull ImageView ivOcrId, @NonNull TextView tvBankDescription,
      @NonNull TextView tvBankName, @NonNull GetAuthCodeTextView tvGetAuthCode,
      @NonNull TextView tvIdcardEndDate, @NonNull TextView tvIdcardStartDate,
      @NonNull TextView tvReuploadIdcardBack, @NonNull TextView tvReuploadIdcardFace,
      @NonNull TextView tvSubBankName, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitleBankNumber) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etBankCardNo = etBankCardNo;
    this.etLegalPersonIdcard = etLegalPersonIdcard;
    this.etLegalPersonName = etLegalPersonName;
    this.etLegalPersonPhone = etLegalPersonPhone;
    this.ivBack = ivBack;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFace = ivIdcardFace;
    this.ivOcrBank = ivOcrBank;
    this.ivOcrId = ivOcrId;
    this.tvBankDescription = tvBankDescription;
    this.tvBankName = tvBankName;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvIdcardEndDate = tvIdcardEndDate;
    this.tvIdcardStartDate = tvIdcardStartDate;
    this.tvReuploadIdcardBack = tvReuploadIdcardBack;
    this.tvReuploadIdcardFace = tvReuploadIdcardFace;
    this.tvSubBankName = tvSubBankName;
    this.tvSubmit = tvSubmit;
    this.tvTitleBankNumber = tvTitleBankNumber;
  }

  /**
   * Returns LinearLayout rather than View, so callers get layout methods without a cast; it is the
   * same object that was passed to bind.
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
  public static ActivityWxRegisterNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the attach branch is skipped and no addView happens.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container with attachToParent false gives the root that container's layout
   * parameters but leaves adding it to the caller, as MineFragment does with its own binding.
   */
  @NonNull
  public static ActivityWxRegisterNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wx_register_next, parent, false);
    // Attaching happens after inflation, so the returned binding's root is the inflated view,
    // never the parent, whichever flag is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and direct callers go through the same bind checks.
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so every id must sit somewhere
   * under rootView, not necessarily as a direct child.
   */
  @NonNull
  public static ActivityWxRegisterNextBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    // Each failed check jumps past the return to the throw below; reaching the return means all
    // twenty lookups found a view.
    missingId: {
      // missingId is set before each lookup so that a break names the view just sought. Example:
      // if tv_bank_name is absent, the first eleven lookups succeed, missingId becomes
      // "tvBankName", its check breaks out, and the exception message ends in tvBankName while the
      // remaining eight are never looked up.
      missingId = "etAuthCode";
      EditText etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        break missingId;
      }

      missingId = "etBankCardNo";
      EditText etBankCardNo = rootView.findViewById(R.id.et_bank_card_no);
      if (etBankCardNo == null) {
        break missingId;
      }

      missingId = "etLegalPersonIdcard";
      EditText etLegalPersonIdcard = rootView.findViewById(R.id.et_legal_person_idcard);
      if (etLegalPersonIdcard == null) {
        break missingId;
      }

      missingId = "etLegalPersonName";
      EditText etLegalPersonName = rootView.findViewById(R.id.et_legal_person_name);
      if (etLegalPersonName == null) {
        break missingId;
      }

      missingId = "etLegalPersonPhone";
      EditText etLegalPersonPhone = rootView.findViewById(R.id.et_legal_person_phone);
      if (etLegalPersonPhone == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivIdcardBack";
      ImageView ivIdcardBack = rootView.findViewById(R.id.iv_idcard_back);
      if (ivIdcardBack == null) {
        break missingId;
      }

      missingId = "ivIdcardFace";
      ImageView ivIdcardFace = rootView.findViewById(R.id.iv_idcard_face);
      if (ivIdcardFace == null) {
        break missingId;
      }

      missingId = "ivOcrBank";
      ImageView ivOcrBank = rootView.findViewById(R.id.iv_ocr_bank);
      if (ivOcrBank == null) {
        break missingId;
      }

      missingId = "ivOcrId";
      ImageView ivOcrId = rootView.findViewById(R.id.iv_ocr_id);
      if (ivOcrId == null) {
        break missingId;
      }

      missingId = "tvBankDescription";
      TextView tvBankDescription = rootView.findViewById(R.id.tv_bank_description);
      if (tvBankDescription == null) {
        break missingId;
      }

      missingId = "tvBankName";
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }

      missingId = "tvGetAuthCode";
      // A view under this id of another class makes the assignment's implicit cast throw
      // ClassCastException rather than the NullPointerException below.
      GetAuthCodeTextView tvGetAuthCode = rootView.findViewById(R.id.tv_get_auth_code);
      if (tvGetAuthCode == null) {
        break missingId;
      }

      missingId = "tvIdcardEndDate";
      TextView tvIdcardEndDate = rootView.findViewById(R.id.tv_idcard_end_date);
      if (tvIdcardEndDate == null) {
        break missingId;
      }

      missingId = "tvIdcardStartDate";
      TextView tvIdcardStartDate = rootView.findViewById(R.id.tv_idcard_start_date);
      if (tvIdcardStartDate == null) {
        break missingId;
      }

      missingId = "tvReuploadIdcardBack";
      TextView tvReuploadIdcardBack = rootView.findViewById(R.id.tv_reupload_idcard_back);
      if (tvReuploadIdcardBack == null) {
        break missingId;
      }

      missingId = "tvReuploadIdcardFace";
      TextView tvReuploadIdcardFace = rootView.findViewById(R.id.tv_reupload_idcard_face);
      if (tvReuploadIdcardFace == null) {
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
      return new ActivityWxRegisterNextBinding((LinearLayout) rootView, etAuthCode, etBankCardNo,
          etLegalPersonIdcard, etLegalPersonName, etLegalPersonPhone, ivBack, ivIdcardBack,
          ivIdcardFace, ivOcrBank, ivOcrId, tvBankDescription, tvBankName, tvGetAuthCode,
          tvIdcardEndDate, tvIdcardStartDate, tvReuploadIdcardBack, tvReuploadIdcardFace,
          tvSubBankName, tvSubmit, tvTitleBankNumber);
    }
    // Reached only through a break; the message carries the field name, such as "etBankCardNo",
    // not the resource name et_bank_card_no.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
