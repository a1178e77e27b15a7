/*
 * Holds direct references to the views of one inflated layout, so callers don't repeat id lookups.
 * An instance comes only from bind, which looks up every id under a given root view and passes the
 * results to the private constructor. Both inflate overloads build the view tree first and then
 * hand its root to bind. When any id is absent, binding stops with a NullPointerException that
 * names the first absent field, so a finished binding never holds a null view. Every field is
 * final and set once, so the binding stays tied to the tree it was bound to.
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
 * Binding for R.layout.activity_cloud_pay_register_next, the second step of the cloud-pay
 * registration: the legal person's (or natural person's) identity, the auth code, the settlement
 * card, and the extra uploads that a settlement by someone other than the legal person needs.
 */
public final class ActivityCloudPayRegisterNextBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. bind casts the root it receives to this type, and callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup in bind. The
   * same holds for the other three divider fields.
   */
  @NonNull
  public final View dividerBankCardAuth;

  @NonNull
  public final View dividerOtherHandIdcard;

  @NonNull
  public final View dividerOtherIdcardBack;

  @NonNull
  public final View dividerOtherIdcardFace;

  /**
   * EditText fields refer to the live widgets, so reading their text later gives what is on screen
   * at that moment, not a value captured at bind time.
   */
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etBankPhone;

  @NonNull
  public final EditText etLegalPersonIdcard;

  @NonNull
  public final EditText etLegalPersonName;

  @NonNull
  public final EditText etLegalPersonPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBankCardAuth;

  @NonNull
  public final ImageView ivBankCardFace;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFace;

  @NonNull
  public final ImageView ivNatureIdcard;

  @NonNull
  public final ImageView ivOcrBank;

  @NonNull
  public final ImageView ivOcrId;

  @NonNull
  public final ImageView ivOtherHandIdcard;

  @NonNull
  public final ImageView ivOtherIdcardBack;

  @NonNull
  public final ImageView ivOtherIdcardFace;

  /**
   * Container views are kept alongside the views inside them, so a caller can show or hide a whole
   * group through one reference.
   */
  @NonNull
  public final LinearLayout llBankCardAuth;

  @NonNull
  public final LinearLayout llNatureIdcard;

  @NonNull
  public final LinearLayout llOtherHandIdcard;

  @NonNull
  public final LinearLayout llOtherIdcardBack;

  @NonNull
  public final LinearLayout llOtherIdcardFace;

  @NonNull
  public final TextView tvBankCardAuthSample;

  @NonNull
  public final TextView tvBankName;

  /**
   * The one field typed with a project widget class. If the view under this id is of another
   * class, the assignment in bind throws ClassCastException instead of going down the missing-id
   * path.
   */
  @NonNull
  public final GetAuthCodeTextView tvGetAuthCode;

  @NonNull
  public final TextView tvIdcardEndDate;

  @NonNull
  public final TextView tvIdcardStartDate;

  @NonNull
  public final TextView tvIdcardTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNatureIdcardSample;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvReuploadBankCard;

  @NonNull
  public final TextView tvReuploadBankCardAuth;

  @NonNull
  public final TextView tvReuploadIdcardBack;

  @NonNull
  public final TextView tvReuploadIdcardFace;

  @NonNull
  public final TextView tvReuploadNatureIdcard;

  @NonNull
  public final TextView tvReuploadOtherHandIdcard;

  @NonNull
  public final TextView tvReuploadOtherIdcardBack;

  @NonNull
  public final TextView tvReuploadOtherIdcardFace;

  @NonNull
  public final TextView tvSubBankName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleBankImg;

  @NonNull
  public final TextView tvTitleBankNumber;

  @NonNull
  public final TextView tvUploadIdcardBackTitle;

  @NonNull
  public final TextView tvUploadIdcardFaceTitle;

  /**
   * Private, so bind is the only way to get an instance. It stores each reference as given, with
   * no checks, because bind has already rejected nulls. Many neighbouring parameters share a type,
   * so the argument list in bind must keep this exact order: a swap would still compile but would
   * wire fields to the wrong views.
   */
  private ActivityCloudPayRegisterNextBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBankCardAuth, @NonNull View dividerOtherHandIdcard,
      @NonNull View dividerOtherIdcardBack, @NonNull View dividerOtherIdcardFace,
      @NonNull EditText etAuthCode, @NonNull EditText etBankCardNo, @NonNull EditText etBankPhone,
      @NonNull EditText etLegalPersonIdcard, @NonNull EditText etLegalPersonName,
      @NonNull EditText etLegalPersonPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivBankCardAuth, @NonNull ImageView ivBankCardFace,
      @NonNull ImageView ivIdcardBack, @NonNull ImageView ivIdcardFace,
      @NonNull ImageView ivNatureIdcard, @NonNull ImageView ivOcrBank, @NonNull ImageView ivOcrId,
      @NonNull ImageView ivOtherHandIdcard, @NonNull ImageView ivOtherIdcardBack,
      @NonNull ImageView ivOtherIdcardFace, @NonNull LinearLayout llBankCardAuth,
      @NonNull LinearLayout llNatureIdcard, @NonNull LinearLayout llOtherHandIdcard,
      @NonNull LinearLayout llOtherIdcardBack, @NonNull LinearLayout llOtherIdcardFace,
      @NonNull TextView tvBankCardAuthSample, @NonNull TextView tvBankName,
      @NonNull GetAuthCodeTextView tvGetAuthCode, @NonNull TextView tvIdcardEndDate,
      @NonNull TextView tvIdcardStartDate, @NonNull TextView tvIdcardTitle,
      @NonNull TextView tvNameTitle, @NonNull TextView tvNatureIdcardSample,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvReuploadBankCard,
      @NonNull TextView tvReuploadBankCardAuth, @NonNull TextView tvReuploadIdcardBack,
      @NonNull TextView tvReuploadIdcardFace, @NonNull TextView tvReuploadNatureIdcard,
      @NonNull TextView tvReuploadOtherHandIdcard, @NonNull TextView tvReuploadOtherIdcardBack,
      @NonNull TextView tvReuploadOtherIdcardFace, @NonNull TextView tvSubBankName,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitleBankImg,
      @NonNull TextView tvTitleBankNumber, @NonNull TextView tvUploadIdcardBackTitle,
      @NonNull TextView tvUploadIdcardFaceTitle) {
    // These are the only writes to the fields, since each one is final. After construction the
    // references cannot be changed to point at other views.
    this.rootView = rootView;
    this.dividerBankCardAuth = dividerBankCardAuth;
    this.dividerOtherHandIdcard = dividerOtherHandIdcard;
    this.dividerOtherIdcardBack = dividerOtherIdcardBack;
    this.dividerOtherIdcardFace = dividerOtherIdcardFace;
    this.etAuthCode = etAuthCode;
    this.etBankCardNo = etBankCardNo;
    this.etBankPhone = etBankPhone;
    this.etLegalPersonIdcard = etLegalPersonIdcard;
    this.etLegalPersonName = etLegalPersonName;
    this.etLegalPersonPhone = etLegalPersonPhone;
    this.ivBack = ivBack;
    this.ivBankCardAuth = ivBankCardAuth;
    this.ivBankCardFace = ivBankCardFace;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFace = ivIdcardFace;
    this.ivNatureIdcard = ivNatureIdcard;
    this.ivOcrBank = ivOcrBank;
    this.ivOcrId = ivOcrId;
    this.ivOtherHandIdcard = ivOtherHandIdcard;
    this.ivOtherIdcardBack = ivOtherIdcardBack;
    this.ivOtherIdcardFace = ivOtherIdcardFace;
    this.llBankCardAuth = llBankCardAuth;
    this.llNatureIdcard = llNatureIdcard;
    this.llOtherHandIdcard = llOtherHandIdcard;
    this.llOtherIdcardBack = llOtherIdcardBack;
    this.llOtherIdcardFace = llOtherIdcardFace;
    this.tvBankCardAuthSample = tvBankCardAuthSample;
    this.tvBankName = tvBankName;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvIdcardEndDate = tvIdcardEndDate;
    this.tvIdcardStartDate = tvIdcardStartDate;
    this.tvIdcardTitle = tvIdcardTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNatureIdcardSample = tvNatureIdcardSample;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvReuploadBankCard = tvReuploadBankCard;
    this.tvReuploadBankCardAuth = tvReuploadBankCardAuth;
    this.tvReuploadIdcardBack = tvReuploadIdcardBack;
    this.tvReuploadIdcardFace = tvReuploadIdcardFace;
    this.tvReuploadNatureIdcard = tvReuploadNatureIdcard;
    this.tvReuploadOtherHandIdcard = tvReuploadOtherHandIdcard;
    this.tvReuploadOtherIdcardBack = tvReuploadOtherIdcardBack;
    this.tvReuploadOtherIdcardFace = tvReuploadOtherIdcardFace;
    this.tvSubBankName = tvSubBankName;
    this.tvSubmit = tvSubmit;
    this.tvTitleBankImg = tvTitleBankImg;
    this.tvTitleBankNumber = tvTitleBankNumber;
    this.tvUploadIdcardBackTitle = tvUploadIdcardBackTitle;
    this.tvUploadIdcardFaceTitle = tvUploadIdcardFaceTitle;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For the inflate overloads this is the layout's own top view, not the parent it may have been
    // added to.
    return rootView;
  }

  /**
   * Same as inflating with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityCloudPayRegisterNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the returned root is added to no parent and the caller
    // has to place it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. Passing a parent without attaching still lets the root's
   * layout_ attributes resolve against that parent's LayoutParams.
   */
  @NonNull
  public static ActivityCloudPayRegisterNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cloud_pay_register_next, parent, false);
    // Attaching happens before binding. If bind then throws, the incomplete tree is already a
    // child of parent.
    if (attachToParent) {
      // addView keeps the layout params that inflate produced from parent, so the attributes
      // resolved there take effect once attached.
      parent.addView(root);
    }
    // bind searches the whole subtree under root, so ids must be unique within this layout. With
    // duplicates, findViewById returns the first match in its traversal.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all these ids, including a root inflated elsewhere, as
   * long as the root itself is a LinearLayout. For example, if the layout lacked tv_submit, every
   * lookup before it would succeed. The call would then throw NullPointerException with the
   * message "Missing required view with ID: tvSubmit".
   */
  @NonNull
  public static ActivityCloudPayRegisterNextBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    // A labeled block, not a loop: a break jumps straight to the throw after the block, and
    // success returns from inside it. So the throw is reached only when a view is missing.
    missingId: {
      // missingId is set before each lookup, so that at a break it already holds the name of the
      // field whose view was not found.
      missingId = "dividerBankCardAuth";
      View dividerBankCardAuth = rootView.findViewById(R.id.divider_bank_card_auth);
      // A null result means the id is not present under rootView. The check comes before the next
      // lookup, so no further lookups run after a miss.
      if (dividerBankCardAuth == null) {
        break missingId;
      }

      missingId = "dividerOtherHandIdcard";
      View dividerOtherHandIdcard = rootView.findViewById(R.id.divider_other_hand_idcard);
      if (dividerOtherHandIdcard == null) {
        break missingId;
      }

      missingId = "dividerOtherIdcardBack";
      View dividerOtherIdcardBack = rootView.findViewById(R.id.divider_other_idcard_back);
      if (dividerOtherIdcardBack == null) {
        break missingId;
      }

      missingId = "dividerOtherIdcardFace";
      View dividerOtherIdcardFace = rootView.findViewById(R.id.divider_other_idcard_face);
      if (dividerOtherIdcardFace == null) {
        break missingId;
      }

      missingId = "etAuthCode";
      // findViewById is generic, so its result is cast to the declared local type here. A view of
      // an unrelated class under this id raises ClassCastException rather than taking the null
      // path.
      EditText etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        break missingId;
      }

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
      // findViewById also checks rootView itself, not only its descendants, so the root could
      // satisfy this lookup if it carried this id.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBankCardAuth";
      ImageView ivBankCardAuth = rootView.findViewById(R.id.iv_bank_card_auth);
      if (ivBankCardAuth == null) {
        break missingId;
      }

      missingId = "ivBankCardFace";
      ImageView ivBankCardFace = rootView.findViewById(R.id.iv_bank_card_face);
      if (ivBankCardFace == null) {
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

      missingId = "ivNatureIdcard";
      ImageView ivNatureIdcard = rootView.findViewById(R.id.iv_nature_idcard);
      if (ivNatureIdcard == null) {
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

      missingId = "ivOtherHandIdcard";
      ImageView ivOtherHandIdcard = rootView.findViewById(R.id.iv_other_hand_idcard);
      if (ivOtherHandIdcard == null) {
        break missingId;
      }

      missingId = "ivOtherIdcardBack";
      ImageView ivOtherIdcardBack = rootView.findViewById(R.id.iv_other_idcard_back);
      if (ivOtherIdcardBack == null) {
        break missingId;
      }

      missingId = "ivOtherIdcardFace";
      ImageView ivOtherIdcardFace = rootView.findViewById(R.id.iv_other_idcard_face);
      if (ivOtherIdcardFace == null) {
        break missingId;
      }

      missingId = "llBankCardAuth";
      // A LinearLayout local means the view under this id must be a LinearLayout or a subclass of
      // it; a plain ViewGroup would fail the cast.
      LinearLayout llBankCardAuth = rootView.findViewById(R.id.ll_bank_card_auth);
      if (llBankCardAuth == null) {
        break missingId;
      }

      missingId = "llNatureIdcard";
      LinearLayout llNatureIdcard = rootView.findViewById(R.id.ll_nature_idcard);
      if (llNatureIdcard == null) {
        break missingId;
      }

      missingId = "llOtherHandIdcard";
      LinearLayout llOtherHandIdcard = rootView.findViewById(R.id.ll_other_hand_idcard);
      if (llOtherHandIdcard == null) {
        break missingId;
      }

      missingId = "llOtherIdcardBack";
      LinearLayout llOtherIdcardBack = rootView.findViewById(R.id.ll_other_idcard_back);
      if (llOtherIdcardBack == null) {
        break missingId;
      }

      missingId = "llOtherIdcardFace";
      LinearLayout llOtherIdcardFace = rootView.findViewById(R.id.ll_other_idcard_face);
      if (llOtherIdcardFace == null) {
        break missingId;
      }

      missingId = "tvBankCardAuthSample";
      TextView tvBankCardAuthSample = rootView.findViewById(R.id.tv_bank_card_auth_sample);
      if (tvBankCardAuthSample == null) {
        break missingId;
      }

      missingId = "tvBankName";
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }

      missingId = "tvGetAuthCode";
      // This is the only lookup whose target type is a project class. A plain TextView under this
      // id would fail the cast even though the other TextView lookups accept one.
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

      missingId = "tvIdcardTitle";
      TextView tvIdcardTitle = rootView.findViewById(R.id.tv_idcard_title);
      if (tvIdcardTitle == null) {
        break missingId;
      }

      missingId = "tvNameTitle";
      TextView tvNameTitle = rootView.findViewById(R.id.tv_name_title);
      if (tvNameTitle == null) {
        break missingId;
      }

      missingId = "tvNatureIdcardSample";
      TextView tvNatureIdcardSample = rootView.findViewById(R.id.tv_nature_idcard_sample);
      if (tvNatureIdcardSample == null) {
        break missingId;
      }

      missingId = "tvPhoneTitle";
      TextView tvPhoneTitle = rootView.findViewById(R.id.tv_phone_title);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      missingId = "tvReuploadBankCard";
      TextView tvReuploadBankCard = rootView.findViewById(R.id.tv_reupload_bank_card);
      if (tvReuploadBankCard == null) {
        break missingId;
      }

      missingId = "tvReuploadBankCardAuth";
      TextView tvReuploadBankCardAuth = rootView.findViewById(R.id.tv_reupload_bank_card_auth);
      if (tvReuploadBankCardAuth == null) {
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

      missingId = "tvReuploadNatureIdcard";
      TextView tvReuploadNatureIdcard = rootView.findViewById(R.id.tv_reupload_nature_idcard);
      if (tvReuploadNatureIdcard == null) {
        break missingId;
      }

      missingId = "tvReuploadOtherHandIdcard";
      // The lookup is split over two lines only for width. It behaves like every other lookup in
      // the block.
      TextView tvReuploadOtherHandIdcard =
          rootView.findViewById(R.id.tv_reupload_other_hand_idcard);
      if (tvReuploadOtherHandIdcard == null) {
        break missingId;
      }

      missingId = "tvReuploadOtherIdcardBack";
      TextView tvReuploadOtherIdcardBack =
          rootView.findViewById(R.id.tv_reupload_other_idcard_back);
      if (tvReuploadOtherIdcardBack == null) {
        break missingId;
      }

      missingId = "tvReuploadOtherIdcardFace";
      TextView tvReuploadOtherIdcardFace =
          rootView.findViewById(R.id.tv_reupload_other_idcard_face);
      if (tvReuploadOtherIdcardFace == null) {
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

      missingId = "tvTitleBankImg";
      TextView tvTitleBankImg = rootView.findViewById(R.id.tv_title_bank_img);
      if (tvTitleBankImg == null) {
        break missingId;
      }

      missingId = "tvTitleBankNumber";
      TextView tvTitleBankNumber = rootView.findViewById(R.id.tv_title_bank_number);
      if (tvTitleBankNumber == null) {
        break missingId;
      }

      missingId = "tvUploadIdcardBackTitle";
      TextView tvUploadIdcardBackTitle = rootView.findViewById(R.id.tv_upload_idcard_back_title);
      if (tvUploadIdcardBackTitle == null) {
        break missingId;
      }

      // The last lookup. Getting past this check means every field was found non-null, and the
      // constructor call below runs.
      missingId = "tvUploadIdcardFaceTitle";
      TextView tvUploadIdcardFaceTitle = rootView.findViewById(R.id.tv_upload_idcard_face_title);
      if (tvUploadIdcardFaceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCloudPayRegisterNextBinding((LinearLayout) rootView, dividerBankCardAuth,
          dividerOtherHandIdcard, dividerOtherIdcardBack, dividerOtherIdcardFace, etAuthCode,
          etBankCardNo, etBankPhone, etLegalPersonIdcard, etLegalPersonName, etLegalPersonPhone,
          ivBack, ivBankCardAuth, ivBankCardFace, ivIdcardBack, ivIdcardFace, ivNatureIdcard,
          ivOcrBank, ivOcrId, ivOtherHandIdcard, ivOtherIdcardBack, ivOtherIdcardFace,
          llBankCardAuth, llNatureIdcard, llOtherHandIdcard, llOtherIdcardBack, llOtherIdcardFace,
          tvBankCardAuthSample, tvBankName, tvGetAuthCode, tvIdcardEndDate, tvIdcardStartDate,
          tvIdcardTitle, tvNameTitle, tvNatureIdcardSample, tvPhoneTitle, tvReuploadBankCard,
          tvReuploadBankCardAuth, tvReuploadIdcardBack, tvReuploadIdcardFace,
          tvReuploadNatureIdcard, tvReuploadOtherHandIdcard, tvReuploadOtherIdcardBack,
          tvReuploadOtherIdcardFace, tvSubBankName, tvSubmit, tvTitleBankImg, tvTitleBankNumber,
          tvUploadIdcardBackTitle, tvUploadIdcardFaceTitle);
    }
    // Reached only through a break. The message carries the Java field name, not the layout id: a
    // missing iv_ocr_bank is reported as ivOcrBank. Because the method throws instead of returning
    // null, callers need no null check on the result, but they get this exception whenever the
    // layout lacks one of the ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
