/*
 * Gives typed access to the views of the activity_huifu_register_next layout, so callers reach
 * each view through a field instead of looking it up again. There are two ways in: inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an
 * already-inflated root straight to bind. bind looks up every view by resource ID and builds a
 * binding only if all of them are found. Otherwise it throws and no binding exists. The binding
 * keeps no state beyond the references stored at construction, and each bind call does all the
 * lookups again and returns a new object.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Implements ViewBinding so code that only knows that interface can still get the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityHuifuRegisterNextBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot. It is typed as LinearLayout because
   * bind casts the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHuifuProtocol;

  /**
   * The divider fields are typed as plain View, so bind accepts a view of any class under these
   * IDs and no cast can fail for them.
   */
  @NonNull
  public final View dividerBankBack;

  @NonNull
  public final View dividerBankFace;

  @NonNull
  public final View dividerLegalpersonHandIdcard;

  @NonNull
  public final View dividerOtherAuth;

  @NonNull
  public final View dividerOtherIdcardBack;

  @NonNull
  public final View dividerOtherIdcardFace;

  /**
   * The EditText fields only hold the widgets. Reading, validating or clearing their text is left
   * to whoever uses the binding.
   */
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etJiesuanrenIdcard;

  @NonNull
  public final EditText etJiesuanrenName;

  @NonNull
  public final EditText etLegalPersonIdcard;

  @NonNull
  public final EditText etLegalPersonName;

  @NonNull
  public final EditText etLegalPersonPhone;

  /**
   * The ImageView fields follow the same rule as the other typed fields. If a view with the
   * matching ID is not an ImageView, bind fails with ClassCastException at that lookup rather than
   * with the missing-view exception.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBankCardBack;

  @NonNull
  public final ImageView ivBankCardFace;

  @NonNull
  public final ImageView ivEnterpriseBank;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFace;

  @NonNull
  public final ImageView ivLegalpersonHandIdcard;

  @NonNull
  public final ImageView ivOcrBank;

  @NonNull
  public final ImageView ivOcrIdJiesuan;

  @NonNull
  public final ImageView ivOcrIdLegal;

  @NonNull
  public final ImageView ivOtherAuth;

  @NonNull
  public final ImageView ivOtherIdcardBack;

  @NonNull
  public final ImageView ivOtherIdcardFace;

  /**
   * Typed as LinearLayout, so a container of any other class under one of these IDs makes bind
   * fail with a cast exception, even though the ID is present.
   */
  @NonNull
  public final LinearLayout llBankBack;

  @NonNull
  public final LinearLayout llBankFace;

  @NonNull
  public final LinearLayout llEnterpreseBank;

  @NonNull
  public final LinearLayout llHuifuProtocol;

  @NonNull
  public final LinearLayout llJiesuanrenInfo;

  @NonNull
  public final LinearLayout llOtherIdcardBack;

  @NonNull
  public final LinearLayout llOtherIdcardFace;

  @NonNull
  public final LinearLayout llUploadLegalpersonHandIdcard;

  @NonNull
  public final LinearLayout llUploadOtherAuth;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvEnterpriseBankTitle;

  /**
   * The only field typed with a widget class from this project's own widget package. The layout
   * must declare GetAuthCodeTextView, or a subclass of it, under tv_get_auth_code; a plain
   * TextView there makes bind throw ClassCastException.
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
  public final TextView tvJiesuanrenIdcardEndDate;

  @NonNull
  public final TextView tvJiesuanrenIdcardStartDate;

  @NonNull
  public final TextView tvLegalpersonHandSample;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvOtherAuthSample;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReuploadBankCardBack;

  @NonNull
  public final TextView tvReuploadBankCardFace;

  @NonNull
  public final TextView tvReuploadEnterpriseBank;

  @NonNull
  public final TextView tvReuploadIdcardBack;

  @NonNull
  public final TextView tvReuploadIdcardFace;

  @NonNull
  public final TextView tvReuploadLegalpersonHandIdcard;

  @NonNull
  public final TextView tvReuploadOtherAuth;

  @NonNull
  public final TextView tvReuploadOtherIdcardBack;

  @NonNull
  public final TextView tvReuploadOtherIdcardFace;

  @NonNull
  public final TextView tvSubBankName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleBankNumber;

  @NonNull
  public final TextView tvUploadIdcardBackTitle;

  @NonNull
  public final TextView tvUploadIdcardFaceTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view. Many parameters share
   * a type, so the argument order in bind must match this list exactly: swapping two TextView
   * arguments would still compile but would wire each field to the wrong view.
   */
  private ActivityHuifuRegisterNextBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHuifuProtocol, @NonNull View dividerBankBack,
      @NonNull View dividerBankFace, @NonNull View dividerLegalpersonHandIdcard,
      @NonNull View dividerOtherAuth, @NonNull View dividerOtherIdcardBack,
      @NonNull View dividerOtherIdcardFace, @NonNull EditText etAuthCode,
      @NonNull EditText etBankCardNo, @NonNull EditText etJiesuanrenIdcard,
      @NonNull EditText etJiesuanrenName, @NonNull EditText etLegalPersonIdcard,
      @NonNull EditText etLegalPersonName, @NonNull EditText etLegalPersonPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivBankCardBack, @NonNull ImageView ivBankCardFace,
      @NonNull ImageView ivEnterpriseBank, @NonNull ImageView ivIdcardBack,
      @NonNull ImageView ivIdcardFace, @NonNull ImageView ivLegalpersonHandIdcard,
      @NonNull ImageView ivOcrBank, @NonNull ImageView ivOcrIdJiesuan,
      @NonNull ImageView ivOcrIdLegal, @NonNull ImageView ivOtherAuth,
      @NonNull ImageView ivOtherIdcardBack, @NonNull ImageView ivOtherIdcardFace,
      @NonNull LinearLayout llBankBack, @NonNull LinearLayout llBankFace,
      @NonNull LinearLayout llEnterpreseBank, @NonNull LinearLayout llHuifuProtocol,
      @NonNull LinearLayout llJiesuanrenInfo, @NonNull LinearLayout llOtherIdcardBack,
      @NonNull LinearLayout llOtherIdcardFace, @NonNull LinearLayout llUploadLegalpersonHandIdcard,
      @NonNull LinearLayout llUploadOtherAuth, @NonNull TextView tvBankName,
      @NonNull TextView tvEnterpriseBankTitle, @NonNull GetAuthCodeTextView tvGetAuthCode,
      @NonNull TextView tvIdcardEndDate, @NonNull TextView tvIdcardStartDate,
      @NonNull TextView tvIdcardTitle, @NonNull TextView tvJiesuanrenIdcardEndDate,
      @NonNull TextView tvJiesuanrenIdcardStartDate, @NonNull TextView tvLegalpersonHandSample,
      @NonNull TextView tvNameTitle, @NonNull TextView tvOtherAuthSample,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvProtocol,
      @NonNull TextView tvReuploadBankCardBack, @NonNull TextView tvReuploadBankCardFace,
      @NonNull TextView tvReuploadEnterpriseBank, @NonNull TextView tvReuploadIdcardBack,
      @NonNull TextView tvReuploadIdcardFace, @NonNull TextView tvReuploadLegalpersonHandIdcard,
      @NonNull TextView tvReuploadOtherAuth, @NonNull TextView tvReuploadOtherIdcardBack,
      @NonNull TextView tvReuploadOtherIdcardFace, @NonNull TextView tvSubBankName,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitleBankNumber,
      @NonNull TextView tvUploadIdcardBackTitle, @NonNull TextView tvUploadIdcardFaceTitle) {
    // Plain reference copies: no view is created, copied or modified here, so the fields point at
    // the same objects that live in the view tree.
    this.rootView = rootView;
    this.cbHuifuProtocol = cbHuifuProtocol;
    this.dividerBankBack = dividerBankBack;
    this.dividerBankFace = dividerBankFace;
    this.dividerLegalpersonHandIdcard = dividerLegalpersonHandIdcard;
    this.dividerOtherAuth = dividerOtherAuth;
    this.dividerOtherIdcardBack = dividerOtherIdcardBack;
    this.dividerOtherIdcardFace = dividerOtherIdcardFace;
    this.etAuthCode = etAuthCode;
    this.etBankCardNo = etBankCardNo;
    this.etJiesuanrenIdcard = etJiesuanrenIdcard;
    this.etJiesuanrenName = etJiesuanrenName;
    this.etLegalPersonIdcard = etLegalPersonIdcard;
    this.etLegalPersonName = etLegalPersonName;
    this.etLegalPersonPhone = etLegalPersonPhone;
    this.ivBack = ivBack;
    this.ivBankCardBack = ivBankCardBack;
    this.ivBankCardFace = ivBankCardFace;
    this.ivEnterpriseBank = ivEnterpriseBank;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFace = ivIdcardFace;
    this.ivLegalpersonHandIdcard = ivLegalpersonHandIdcard;
    this.ivOcrBank = ivOcrBank;
    this.ivOcrIdJiesuan = ivOcrIdJiesuan;
    this.ivOcrIdLegal = ivOcrIdLegal;
    this.ivOtherAuth = ivOtherAuth;
    this.ivOtherIdcardBack = ivOtherIdcardBack;
    this.ivOtherIdcardFace = ivOtherIdcardFace;
    this.llBankBack = llBankBack;
    this.llBankFace = llBankFace;
    this.llEnterpreseBank = llEnterpreseBank;
    this.llHuifuProtocol = llHuifuProtocol;
    this.llJiesuanrenInfo = llJiesuanrenInfo;
    this.llOtherIdcardBack = llOtherIdcardBack;
    this.llOtherIdcardFace = llOtherIdcardFace;
    this.llUploadLegalpersonHandIdcard = llUploadLegalpersonHandIdcard;
    this.llUploadOtherAuth = llUploadOtherAuth;
    this.tvBankName = tvBankName;
    this.tvEnterpriseBankTitle = tvEnterpriseBankTitle;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvIdcardEndDate = tvIdcardEndDate;
    this.tvIdcardStartDate = tvIdcardStartDate;
    this.tvIdcardTitle = tvIdcardTitle;
    this.tvJiesuanrenIdcardEndDate = tvJiesuanrenIdcardEndDate;
    this.tvJiesuanrenIdcardStartDate = tvJiesuanrenIdcardStartDate;
    this.tvLegalpersonHandSample = tvLegalpersonHandSample;
    this.tvNameTitle = tvNameTitle;
    this.tvOtherAuthSample = tvOtherAuthSample;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvProtocol = tvProtocol;
    this.tvReuploadBankCardBack = tvReuploadBankCardBack;
    this.tvReuploadBankCardFace = tvReuploadBankCardFace;
    this.tvReuploadEnterpriseBank = tvReuploadEnterpriseBank;
    this.tvReuploadIdcardBack = tvReuploadIdcardBack;
    this.tvReuploadIdcardFace = tvReuploadIdcardFace;
    this.tvReuploadLegalpersonHandIdcard = tvReuploadLegalpersonHandIdcard;
    this.tvReuploadOtherAuth = tvReuploadOtherAuth;
    this.tvReuploadOtherIdcardBack = tvReuploadOtherIdcardBack;
    this.tvReuploadOtherIdcardFace = tvReuploadOtherIdcardFace;
    this.tvSubBankName = tvSubBankName;
    this.tvSubmit = tvSubmit;
    this.tvTitleBankNumber = tvTitleBankNumber;
    this.tvUploadIdcardBackTitle = tvUploadIdcardBackTitle;
    this.tvUploadIdcardFaceTitle = tvUploadIdcardFaceTitle;
  }

  /**
   * The covariant return type LinearLayout still satisfies ViewBinding's getRoot, so callers get
   * the concrete class without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which gives the same result as the three-argument form with null and
   * false. Without a parent, LayoutInflater cannot resolve the root element's layout_ attributes
   * against any container, and the root is left unattached.
   */
  @NonNull
  public static ActivityHuifuRegisterNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuifuRegisterNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the new root, and bind would then search and cast the parent. Passing the parent still lets
    // the inflater build layout params for the root that suit the parent's class.
    View root = inflater.inflate(R.layout.activity_huifu_register_next, parent, false);
    // Attaching is done here after inflation. attachToParent true requires a non-null parent,
    // because addView is called on it directly; with a null parent and true, a
    // NullPointerException occurs before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a lookup then fails, the exception propagates but
    // the new root stays attached to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated root, not only those coming from the inflate methods, as long as the
   * root is a LinearLayout and contains every ID looked up below. Nothing is cached: each call
   * repeats all 63 lookups and returns a fresh binding.
   */
  @NonNull
  public static ActivityHuifuRegisterNextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its field name goes into the exception.
    String missingId;
    // The labeled block gives a single exit for failures. Each break jumps past the return
    // straight to the throw, so leaving the block normally happens only through the return.
    // missingId has no initial value, but its first assignment is the block's first statement, so
    // the compiler sees it as definitely assigned at the throw.
    missingId: {
      // The name is set before each lookup so that, at a break, it holds the field name of the
      // view that was just looked up. It is the Java field name, for example cbHuifuProtocol
      // rather than cb_huifu_protocol.
      missingId = "cbHuifuProtocol";
      // findViewById checks rootView itself and then its descendants, and returns the first view
      // with this ID, or null if there is none. The generic return type is inferred as CheckBox,
      // so a view of another class with this ID throws ClassCastException at this assignment, not
      // the NullPointerException at the end.
      CheckBox cbHuifuProtocol = rootView.findViewById(R.id.cb_huifu_protocol);
      if (cbHuifuProtocol == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields are declared. The order only decides which
      // view gets reported: if two IDs are missing, for example divider_bank_back and
      // et_auth_code, the exception names dividerBankBack because that lookup comes first.
      missingId = "dividerBankBack";
      View dividerBankBack = rootView.findViewById(R.id.divider_bank_back);
      if (dividerBankBack == null) {
        break missingId;
      }

      missingId = "dividerBankFace";
      View dividerBankFace = rootView.findViewById(R.id.divider_bank_face);
      if (dividerBankFace == null) {
        break missingId;
      }

      missingId = "dividerLegalpersonHandIdcard";
      View dividerLegalpersonHandIdcard = rootView.findViewById(R.id.divider_legalperson_hand_idcard);
      if (dividerLegalpersonHandIdcard == null) {
        break missingId;
      }

      missingId = "dividerOtherAuth";
      View dividerOtherAuth = rootView.findViewById(R.id.divider_other_auth);
      if (dividerOtherAuth == null) {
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
      EditText etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        break missingId;
      }

      missingId = "etBankCardNo";
      EditText etBankCardNo = rootView.findViewById(R.id.et_bank_card_no);
      if (etBankCardNo == null) {
        break missingId;
      }

      missingId = "etJiesuanrenIdcard";
      EditText etJiesuanrenIdcard = rootView.findViewById(R.id.et_jiesuanren_idcard);
      if (etJiesuanrenIdcard == null) {
        break missingId;
      }

      missingId = "etJiesuanrenName";
      EditText etJiesuanrenName = rootView.findViewById(R.id.et_jiesuanren_name);
      if (etJiesuanrenName == null) {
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

      // Any ID used more than once in the layout resolves to whichever matching view the search
      // reaches first, and the binding holds only that one.
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBankCardBack";
      ImageView ivBankCardBack = rootView.findViewById(R.id.iv_bank_card_back);
      if (ivBankCardBack == null) {
        break missingId;
      }

      missingId = "ivBankCardFace";
      ImageView ivBankCardFace = rootView.findViewById(R.id.iv_bank_card_face);
      if (ivBankCardFace == null) {
        break missingId;
      }

      missingId = "ivEnterpriseBank";
      ImageView ivEnterpriseBank = rootView.findViewById(R.id.iv_enterprise_bank);
      if (ivEnterpriseBank == null) {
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

      missingId = "ivLegalpersonHandIdcard";
      ImageView ivLegalpersonHandIdcard = rootView.findViewById(R.id.iv_legalperson_hand_idcard);
      if (ivLegalpersonHandIdcard == null) {
        break missingId;
      }

      missingId = "ivOcrBank";
      ImageView ivOcrBank = rootView.findViewById(R.id.iv_ocr_bank);
      if (ivOcrBank == null) {
        break missingId;
      }

      missingId = "ivOcrIdJiesuan";
      ImageView ivOcrIdJiesuan = rootView.findViewById(R.id.iv_ocr_id_jiesuan);
      if (ivOcrIdJiesuan == null) {
        break missingId;
      }

      missingId = "ivOcrIdLegal";
      ImageView ivOcrIdLegal = rootView.findViewById(R.id.iv_ocr_id_legal);
      if (ivOcrIdLegal == null) {
        break missingId;
      }

      missingId = "ivOtherAuth";
      ImageView ivOtherAuth = rootView.findViewById(R.id.iv_other_auth);
      if (ivOtherAuth == null) {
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

      // These lookups only require that the IDs exist somewhere under the root. Whether the views
      // are visible, and how they are nested, has no effect on success.
      missingId = "llBankBack";
      LinearLayout llBankBack = rootView.findViewById(R.id.ll_bank_back);
      if (llBankBack == null) {
        break missingId;
      }

      missingId = "llBankFace";
      LinearLayout llBankFace = rootView.findViewById(R.id.ll_bank_face);
      if (llBankFace == null) {
        break missingId;
      }

      missingId = "llEnterpreseBank";
      LinearLayout llEnterpreseBank = rootView.findViewById(R.id.ll_enterprese_bank);
      if (llEnterpreseBank == null) {
        break missingId;
      }

      missingId = "llHuifuProtocol";
      LinearLayout llHuifuProtocol = rootView.findViewById(R.id.ll_huifu_protocol);
      if (llHuifuProtocol == null) {
        break missingId;
      }

      missingId = "llJiesuanrenInfo";
      LinearLayout llJiesuanrenInfo = rootView.findViewById(R.id.ll_jiesuanren_info);
      if (llJiesuanrenInfo == null) {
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

      missingId = "llUploadLegalpersonHandIdcard";
      LinearLayout llUploadLegalpersonHandIdcard = rootView.findViewById(R.id.ll_upload_legalperson_hand_idcard);
      if (llUploadLegalpersonHandIdcard == null) {
        break missingId;
      }

      missingId = "llUploadOtherAuth";
      LinearLayout llUploadOtherAuth = rootView.findViewById(R.id.ll_upload_other_auth);
      if (llUploadOtherAuth == null) {
        break missingId;
      }

      missingId = "tvBankName";
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }

      missingId = "tvEnterpriseBankTitle";
      TextView tvEnterpriseBankTitle = rootView.findViewById(R.id.tv_enterprise_bank_title);
      if (tvEnterpriseBankTitle == null) {
        break missingId;
      }

      // The inferred target type here is GetAuthCodeTextView, so the cast check at this assignment
      // is stricter than for the neighbouring TextView lookups.
      missingId = "tvGetAuthCode";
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

      missingId = "tvJiesuanrenIdcardEndDate";
      TextView tvJiesuanrenIdcardEndDate = rootView.findViewById(R.id.tv_jiesuanren_idcard_end_date);
      if (tvJiesuanrenIdcardEndDate == null) {
        break missingId;
      }

      missingId = "tvJiesuanrenIdcardStartDate";
      TextView tvJiesuanrenIdcardStartDate = rootView.findViewById(R.id.tv_jiesuanren_idcard_start_date);
      if (tvJiesuanrenIdcardStartDate == null) {
        break missingId;
      }

      missingId = "tvLegalpersonHandSample";
      TextView tvLegalpersonHandSample = rootView.findViewById(R.id.tv_legalperson_hand_sample);
      if (tvLegalpersonHandSample == null) {
        break missingId;
      }

      missingId = "tvNameTitle";
      TextView tvNameTitle = rootView.findViewById(R.id.tv_name_title);
      if (tvNameTitle == null) {
        break missingId;
      }

      missingId = "tvOtherAuthSample";
      TextView tvOtherAuthSample = rootView.findViewById(R.id.tv_other_auth_sample);
      if (tvOtherAuthSample == null) {
        break missingId;
      }

      missingId = "tvPhoneTitle";
      TextView tvPhoneTitle = rootView.findViewById(R.id.tv_phone_title);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      missingId = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      // The reupload TextViews are found in the same way. A layout variant that drops one of them
      // makes bind fail for the whole screen, not just for that field.
      missingId = "tvReuploadBankCardBack";
      TextView tvReuploadBankCardBack = rootView.findViewById(R.id.tv_reupload_bank_card_back);
      if (tvReuploadBankCardBack == null) {
        break missingId;
      }

      missingId = "tvReuploadBankCardFace";
      TextView tvReuploadBankCardFace = rootView.findViewById(R.id.tv_reupload_bank_card_face);
      if (tvReuploadBankCardFace == null) {
        break missingId;
      }

      missingId = "tvReuploadEnterpriseBank";
      TextView tvReuploadEnterpriseBank = rootView.findViewById(R.id.tv_reupload_enterprise_bank);
      if (tvReuploadEnterpriseBank == null) {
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

      missingId = "tvReuploadLegalpersonHandIdcard";
      TextView tvReuploadLegalpersonHandIdcard = rootView.findViewById(R.id.tv_reupload_legalperson_hand_idcard);
      if (tvReuploadLegalpersonHandIdcard == null) {
        break missingId;
      }

      missingId = "tvReuploadOtherAuth";
      TextView tvReuploadOtherAuth = rootView.findViewById(R.id.tv_reupload_other_auth);
      if (tvReuploadOtherAuth == null) {
        break missingId;
      }

      missingId = "tvReuploadOtherIdcardBack";
      TextView tvReuploadOtherIdcardBack = rootView.findViewById(R.id.tv_reupload_other_idcard_back);
      if (tvReuploadOtherIdcardBack == null) {
        break missingId;
      }

      missingId = "tvReuploadOtherIdcardFace";
      TextView tvReuploadOtherIdcardFace = rootView.findViewById(R.id.tv_reupload_other_idcard_face);
      if (tvReuploadOtherIdcardFace == null) {
        break missingId;
      }

      missingId = "tvSubBankName";
      TextView tvSubBankName = rootView.findViewById(R.id.tv_sub_bank_name);
      if (tvSubBankName == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_submit, every earlier lookup succeeds, missingId
      // becomes "tvSubmit", this lookup returns null, and the break leads to the message "Missing
      // required view with ID: tvSubmit".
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

      missingId = "tvUploadIdcardBackTitle";
      TextView tvUploadIdcardBackTitle = rootView.findViewById(R.id.tv_upload_idcard_back_title);
      if (tvUploadIdcardBackTitle == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 63 views were found and the return
      // below is reached.
      missingId = "tvUploadIdcardFaceTitle";
      TextView tvUploadIdcardFaceTitle = rootView.findViewById(R.id.tv_upload_idcard_face_title);
      if (tvUploadIdcardFaceTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups have passed. A root of another class that contains
      // every ID gets through every check and then throws ClassCastException here. The arguments
      // follow the constructor's parameter order one for one.
      return new ActivityHuifuRegisterNextBinding((LinearLayout) rootView, cbHuifuProtocol,
          dividerBankBack, dividerBankFace, dividerLegalpersonHandIdcard, dividerOtherAuth,
          dividerOtherIdcardBack, dividerOtherIdcardFace, etAuthCode, etBankCardNo,
          etJiesuanrenIdcard, etJiesuanrenName, etLegalPersonIdcard, etLegalPersonName,
          etLegalPersonPhone, ivBack, ivBankCardBack, ivBankCardFace, ivEnterpriseBank, ivIdcardBack,
          ivIdcardFace, ivLegalpersonHandIdcard, ivOcrBank, ivOcrIdJiesuan, ivOcrIdLegal,
          ivOtherAuth, ivOtherIdcardBack, ivOtherIdcardFace, llBankBack, llBankFace,
          llEnterpreseBank, llHuifuProtocol, llJiesuanrenInfo, llOtherIdcardBack, llOtherIdcardFace,
          llUploadLegalpersonHandIdcard, llUploadOtherAuth, tvBankName, tvEnterpriseBankTitle,
          tvGetAuthCode, tvIdcardEndDate, tvIdcardStartDate, tvIdcardTitle,
          tvJiesuanrenIdcardEndDate, tvJiesuanrenIdcardStartDate, tvLegalpersonHandSample,
          tvNameTitle, tvOtherAuthSample, tvPhoneTitle, tvProtocol, tvReuploadBankCardBack,
          tvReuploadBankCardFace, tvReuploadEnterpriseBank, tvReuploadIdcardBack,
          tvReuploadIdcardFace, tvReuploadLegalpersonHandIdcard, tvReuploadOtherAuth,
          tvReuploadOtherIdcardBack, tvReuploadOtherIdcardFace, tvSubBankName, tvSubmit,
          tvTitleBankNumber, tvUploadIdcardBackTitle, tvUploadIdcardFaceTitle);
    }
    // Reached only through a break, because the block otherwise ends in a return. missingId is
    // never null at this point, so concat always gets a real field name to append to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
