/*
 * Finds and holds typed references to the views of the activity_huifu_register layout, so callers
 * reach them as fields instead of looking each one up by ID. The inflate overloads build the
 * layout from R.layout.activity_huifu_register and pass its root to bind. bind looks up every
 * required ID under that root in a fixed order and stops at the first one that is absent. It then
 * either throws with that view's field name or passes all references to the private constructor.
 * Each field is final and set once, so a binding either has every view non-null or is never
 * created.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; all other view access goes
 * through the public final fields below, which callers read directly and cannot reassign.
 */
public final class ActivityHuifuRegisterBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is typed LinearLayout because bind casts the view it is given,
   * so a layout whose root is another class fails inside bind with ClassCastException, not later.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider fields are declared as plain View, so any view class placed under these IDs
   * satisfies bind; code that needs a subclass method must cast on its own.
   */
  @NonNull
  public final View dividerLicenseDate;

  @NonNull
  public final View dividerLicenseNumber;

  @NonNull
  public final View dividerOrgCode;

  @NonNull
  public final View dividerStoreAddress;

  @NonNull
  public final View dividerStoreHead2;

  @NonNull
  public final View dividerTaxNumber;

  @NonNull
  public final View dividerTicket;

  @NonNull
  public final View dividerUploadBusinessLicense;

  @NonNull
  public final View dividerUploadLegalpersonBusiness;

  @NonNull
  public final View dividerUploadOrgCode;

  @NonNull
  public final View dividerUploadTaxNumber;

  /**
   * bind assigns each lookup result straight to an EditText variable, so once a binding exists
   * these fields are guaranteed to be EditText or a subclass of it.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etLicenseNumber;

  @NonNull
  public final EditText etOrgCode;

  @NonNull
  public final EditText etServicePhone;

  @NonNull
  public final EditText etTaxNumber;

  @NonNull
  public final EditText etVendorAlias;

  @NonNull
  public final EditText etVendorEmail;

  @NonNull
  public final EditText etVendorName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final ImageView ivLegalpersonBusiness;

  @NonNull
  public final ImageView ivOrgCode;

  @NonNull
  public final ImageView ivStoreAddress;

  @NonNull
  public final ImageView ivStoreCash;

  @NonNull
  public final ImageView ivStoreInside;

  @NonNull
  public final ImageView ivStorePhoto;

  @NonNull
  public final ImageView ivStorePhoto2;

  @NonNull
  public final ImageView ivTaxCertificate;

  @NonNull
  public final ImageView ivTicket;

  /**
   * bind narrows these containers to LinearLayout by assignment, so switching one of them to
   * another ViewGroup class in the layout means changing the field type, the constructor parameter
   * and the local variable in bind together.
   */
  @NonNull
  public final LinearLayout llLicenseDate;

  @NonNull
  public final LinearLayout llLicenseNumber;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llOrgCode;

  @NonNull
  public final LinearLayout llTaxNumber;

  @NonNull
  public final LinearLayout llUploadBusinessLicense;

  @NonNull
  public final LinearLayout llUploadLegalpersonBusiness;

  @NonNull
  public final LinearLayout llUploadOrgCode;

  @NonNull
  public final LinearLayout llUploadStoreAddress;

  @NonNull
  public final LinearLayout llUploadStoreHead2;

  @NonNull
  public final LinearLayout llUploadTaxNumber;

  @NonNull
  public final LinearLayout llUploadTicket;

  /**
   * Each RadioButton is bound on its own by its own ID; whether it sits inside one of the
   * RadioGroup fields below is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbBankTypeEnterprise;

  @NonNull
  public final RadioButton rbBankTypeOther;

  @NonNull
  public final RadioButton rbBankTypePersonal;

  @NonNull
  public final RadioButton rbDurationImmediately;

  @NonNull
  public final RadioButton rbDurationOneday;

  @NonNull
  public final RadioButton rbVendorTypeEnterprise;

  @NonNull
  public final RadioButton rbVendorTypeNaturalPerson;

  @NonNull
  public final RadioButton rbVendorTypePersonal;

  /**
   * No selection state is kept in this class; the checked button lives in the RadioGroup and
   * RadioButton objects themselves and can be read from them at any time.
   */
  @NonNull
  public final RadioGroup rgBankType;

  @NonNull
  public final RadioGroup rgDuration;

  @NonNull
  public final RadioGroup rgVendorType;

  /**
   * TextView is also the superclass of EditText and RadioButton, but the fields below are bound
   * from IDs of their own, and a view carries only one ID, so each refers to a view separate from
   * those fields.
   */
  @NonNull
  public final TextView tvBusinessLicenseEndDate;

  @NonNull
  public final TextView tvBusinessLicenseStartDate;

  @NonNull
  public final TextView tvLicenseDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvOrgCodeUnion;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvReuploadBusinessLicence;

  @NonNull
  public final TextView tvReuploadLegalpersonBusiness;

  @NonNull
  public final TextView tvReuploadOrgCode;

  @NonNull
  public final TextView tvReuploadStoreAddress;

  @NonNull
  public final TextView tvReuploadStoreCash;

  @NonNull
  public final TextView tvReuploadStoreInside;

  @NonNull
  public final TextView tvReuploadStorePhoto;

  @NonNull
  public final TextView tvReuploadStorePhoto2;

  @NonNull
  public final TextView tvReuploadTaxCertificate;

  @NonNull
  public final TextView tvReuploadTicket;

  @NonNull
  public final TextView tvStoreAddressSample;

  @NonNull
  public final TextView tvStoreLegalpseronBusinessSample;

  @NonNull
  public final TextView tvTaxUnion;

  @NonNull
  public final TextView tvTicketSample;

  @NonNull
  public final TextView tvVendorAliasSample;

  @NonNull
  public final TextView tvVendorCode;

  @NonNull
  public final TextView tvVendorNameSample;

  private ActivityHuifuRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLicenseDate, @NonNull View dividerLicenseNumber,
      @NonNull View dividerOrgCode, @NonNull View dividerStoreAddress,
      @NonNull View dividerStoreHead2, @NonNull View dividerTaxNumber,
      @NonNull View dividerTicket, @NonNull View dividerUploadBusinessLicense,
      @NonNull View dividerUploadLegalpersonBusiness, @NonNull View dividerUploadOrgCode,
      @NonNull View dividerUploadTaxNumber, @NonNull EditText etAddress,
      @NonNull EditText etLicenseNumber, @NonNull EditText etOrgCode,
      @NonNull EditText etServicePhone, @NonNull EditText etTaxNumber,
      @NonNull EditText etVendorAlias, @NonNull EditText etVendorEmail,
      @NonNull EditText etVendorName, @NonNull ImageView ivBack,
      @NonNull ImageView ivBusinessLicense, @NonNull ImageView ivLegalpersonBusiness,
      @NonNull ImageView ivOrgCode, @NonNull ImageView ivStoreAddress,
      @NonNull ImageView ivStoreCash, @NonNull ImageView ivStoreInside,
      @NonNull ImageView ivStorePhoto, @NonNull ImageView ivStorePhoto2,
      @NonNull ImageView ivTaxCertificate, @NonNull ImageView ivTicket,
      @NonNull LinearLayout llLicenseDate, @NonNull LinearLayout llLicenseNumber,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llOrgCode,
      @NonNull LinearLayout llTaxNumber, @NonNull LinearLayout llUploadBusinessLicense,
      @NonNull LinearLayout llUploadLegalpersonBusiness, @NonNull LinearLayout llUploadOrgCode,
      @NonNull LinearLayout llUploadStoreAddress, @NonNull LinearLayout llUploadStoreHead2,
      @NonNull LinearLayout llUploadTaxNumber, @NonNull LinearLayout llUploadTicket,
      @NonNull RadioButton rbBankTypeEnterprise, @NonNull RadioButton rbBankTypeOther,
      @NonNull RadioButton rbBankTypePersonal, @NonNull RadioButton rbDurationImmediately,
      @NonNull RadioButton rbDurationOneday, @NonNull RadioButton rbVendorTypeEnterprise,
      @NonNull RadioButton rbVendorTypeNaturalPerson, @NonNull RadioButton rbVendorTypePersonal,
      @NonNull RadioGroup rgBankType, @NonNull RadioGroup rgDuration,
      @NonNull RadioGroup rgVendorType, @NonNull TextView tvBusinessLicenseEndDate,
      @NonNull TextView tvBusinessLicenseStartDate, @NonNull TextView tvLicenseDesc,
      @NonNull TextView tvLocation, @NonNull TextView tvNextStep, @NonNull TextView tvOrgCodeUnion,
      @NonNull TextView tvRegion, @NonNull TextView tvReuploadBusinessLicence,
      @NonNull TextView tvReuploadLegalpersonBusiness, @NonNull TextView tvReuploadOrgCode,
      @NonNull TextView tvReuploadStoreAddress, @NonNull TextView tvReuploadStoreCash,
      @NonNull TextView tvReuploadStoreInside, @NonNull TextView tvReuploadStorePhoto,
      @NonNull TextView tvReuploadStorePhoto2, @NonNull TextView tvReuploadTaxCertificate,
      @NonNull TextView tvReuploadTicket, @NonNull TextView tvStoreAddressSample,
      @NonNull TextView tvStoreLegalpseronBusinessSample, @NonNull TextView tvTaxUnion,
      @NonNull TextView tvTicketSample, @NonNull TextView tvVendorAliasSample,
      @NonNull TextView tvVendorCode, @NonNull TextView tvVendorNameSample) {
    // Plain reference assignments in field order with no validation, so the binding shares the
    // view objects with the hierarchy and reflects any later change made to them.
    this.rootView = rootView;
    this.dividerLicenseDate = dividerLicenseDate;
    this.dividerLicenseNumber = dividerLicenseNumber;
    this.dividerOrgCode = dividerOrgCode;
    this.dividerStoreAddress = dividerStoreAddress;
    this.dividerStoreHead2 = dividerStoreHead2;
    this.dividerTaxNumber = dividerTaxNumber;
    this.dividerTicket = dividerTicket;
    this.dividerUploadBusinessLicense = dividerUploadBusinessLicense;
    this.dividerUploadLegalpersonBusiness = dividerUploadLegalpersonBusiness;
    this.dividerUploadOrgCode = dividerUploadOrgCode;
    this.dividerUploadTaxNumber = dividerUploadTaxNumber;
    this.etAddress = etAddress;
    this.etLicenseNumber = etLicenseNumber;
    this.etOrgCode = etOrgCode;
    this.etServicePhone = etServicePhone;
    this.etTaxNumber = etTaxNumber;
    this.etVendorAlias = etVendorAlias;
    this.etVendorEmail = etVendorEmail;
    this.etVendorName = etVendorName;
    this.ivBack = ivBack;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivLegalpersonBusiness = ivLegalpersonBusiness;
    this.ivOrgCode = ivOrgCode;
    this.ivStoreAddress = ivStoreAddress;
    this.ivStoreCash = ivStoreCash;
    this.ivStoreInside = ivStoreInside;
    this.ivStorePhoto = ivStorePhoto;
    this.ivStorePhoto2 = ivStorePhoto2;
    this.ivTaxCertificate = ivTaxCertificate;
    this.ivTicket = ivTicket;
    this.llLicenseDate = llLicenseDate;
    this.llLicenseNumber = llLicenseNumber;
    this.llLocation = llLocation;
    this.llOrgCode = llOrgCode;
    this.llTaxNumber = llTaxNumber;
    this.llUploadBusinessLicense = llUploadBusinessLicense;
    this.llUploadLegalpersonBusiness = llUploadLegalpersonBusiness;
    this.llUploadOrgCode = llUploadOrgCode;
    this.llUploadStoreAddress = llUploadStoreAddress;
    this.llUploadStoreHead2 = llUploadStoreHead2;
    this.llUploadTaxNumber = llUploadTaxNumber;
    this.llUploadTicket = llUploadTicket;
    this.rbBankTypeEnterprise = rbBankTypeEnterprise;
    this.rbBankTypeOther = rbBankTypeOther;
    this.rbBankTypePersonal = rbBankTypePersonal;
    this.rbDurationImmediately = rbDurationImmediately;
    this.rbDurationOneday = rbDurationOneday;
    this.rbVendorTypeEnterprise = rbVendorTypeEnterprise;
    this.rbVendorTypeNaturalPerson = rbVendorTypeNaturalPerson;
    this.rbVendorTypePersonal = rbVendorTypePersonal;
    this.rgBankType = rgBankType;
    this.rgDuration = rgDuration;
    this.rgVendorType = rgVendorType;
    this.tvBusinessLicenseEndDate = tvBusinessLicenseEndDate;
    this.tvBusinessLicenseStartDate = tvBusinessLicenseStartDate;
    this.tvLicenseDesc = tvLicenseDesc;
    this.tvLocation = tvLocation;
    this.tvNextStep = tvNextStep;
    this.tvOrgCodeUnion = tvOrgCodeUnion;
    this.tvRegion = tvRegion;
    this.tvReuploadBusinessLicence = tvReuploadBusinessLicence;
    this.tvReuploadLegalpersonBusiness = tvReuploadLegalpersonBusiness;
    this.tvReuploadOrgCode = tvReuploadOrgCode;
    this.tvReuploadStoreAddress = tvReuploadStoreAddress;
    this.tvReuploadStoreCash = tvReuploadStoreCash;
    this.tvReuploadStoreInside = tvReuploadStoreInside;
    this.tvReuploadStorePhoto = tvReuploadStorePhoto;
    this.tvReuploadStorePhoto2 = tvReuploadStorePhoto2;
    this.tvReuploadTaxCertificate = tvReuploadTaxCertificate;
    this.tvReuploadTicket = tvReuploadTicket;
    this.tvStoreAddressSample = tvStoreAddressSample;
    this.tvStoreLegalpseronBusinessSample = tvStoreLegalpseronBusinessSample;
    this.tvTaxUnion = tvTaxUnion;
    this.tvTicketSample = tvTicketSample;
    this.tvVendorAliasSample = tvVendorAliasSample;
    this.tvVendorCode = tvVendorCode;
    this.tvVendorNameSample = tvVendorNameSample;
  }

  /**
   * Returns the exact view passed to bind; when the binding comes from inflate, this is the
   * inflated layout root, never the parent ViewGroup, even when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater ignores the root
   * element's own layout_ attributes, because there is no parent to build layout params from.
   */
  @NonNull
  public static ActivityHuifuRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it. With attachToParent false, parent may be null and is used only by the
   * inflater.
   */
  @NonNull
  public static ActivityHuifuRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. With true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then search and cast the parent.
    // Passing parent still lets the inflater build the root's layout params from its XML layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_huifu_register, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the root as the last child of parent, carrying the
      // layout params created above.
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the exception is thrown with the
    // root already added to parent; a caller that catches it finds that layout still attached.
    return bind(root);
  }

  /**
   * Works on any view, not only one produced by inflate, so it can bind a hierarchy created
   * elsewhere as long as the root is a LinearLayout and every required ID is present beneath it.
   */
  @NonNull
  public static ActivityHuifuRegisterBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message.
    String missingView;
    // The labeled block lets each failed lookup jump straight to the throw below with break,
    // skipping all remaining lookups; the block cannot fall through, because its last statement is
    // a return.
    missingId: {
      // The name is set before each lookup so that, at the moment of a break, missingView holds
      // the field name of the view that was just found absent.
      missingView = "dividerLicenseDate";
      // findViewById checks rootView itself and all of its descendants and returns null when no
      // view carries the ID; a plain View variable accepts whatever view class is found.
      View dividerLicenseDate = rootView.findViewById(R.id.divider_license_date);
      if (dividerLicenseDate == null) {
        break missingId;
      }

      // Checks run one at a time in field order and stop at the first absence. For example, if
      // divider_license_date is present but divider_license_number is not, the message ends with
      // dividerLicenseNumber, and any later missing IDs go unreported until this one is restored.
      missingView = "dividerLicenseNumber";
      View dividerLicenseNumber = rootView.findViewById(R.id.divider_license_number);
      if (dividerLicenseNumber == null) {
        break missingId;
      }

      missingView = "dividerOrgCode";
      View dividerOrgCode = rootView.findViewById(R.id.divider_org_code);
      if (dividerOrgCode == null) {
        break missingId;
      }

      missingView = "dividerStoreAddress";
      View dividerStoreAddress = rootView.findViewById(R.id.divider_store_address);
      if (dividerStoreAddress == null) {
        break missingId;
      }

      missingView = "dividerStoreHead2";
      View dividerStoreHead2 = rootView.findViewById(R.id.divider_store_head2);
      if (dividerStoreHead2 == null) {
        break missingId;
      }

      missingView = "dividerTaxNumber";
      View dividerTaxNumber = rootView.findViewById(R.id.divider_tax_number);
      if (dividerTaxNumber == null) {
        break missingId;
      }

      missingView = "dividerTicket";
      View dividerTicket = rootView.findViewById(R.id.divider_ticket);
      if (dividerTicket == null) {
        break missingId;
      }

      missingView = "dividerUploadBusinessLicense";
      View dividerUploadBusinessLicense = rootView.findViewById(R.id.divider_upload_business_license);
      if (dividerUploadBusinessLicense == null) {
        break missingId;
      }

      missingView = "dividerUploadLegalpersonBusiness";
      View dividerUploadLegalpersonBusiness = rootView.findViewById(R.id.divider_upload_legalperson_business);
      if (dividerUploadLegalpersonBusiness == null) {
        break missingId;
      }

      missingView = "dividerUploadOrgCode";
      View dividerUploadOrgCode = rootView.findViewById(R.id.divider_upload_org_code);
      if (dividerUploadOrgCode == null) {
        break missingId;
      }

      missingView = "dividerUploadTaxNumber";
      View dividerUploadTaxNumber = rootView.findViewById(R.id.divider_upload_tax_number);
      if (dividerUploadTaxNumber == null) {
        break missingId;
      }

      missingView = "etAddress";
      // From here on the variable types are narrower than View. Because findViewById is generic,
      // the assignment inserts a cast, so a view of another class under et_address throws
      // ClassCastException instead of taking the break path. Only an ID that is truly absent
      // reaches the NullPointerException below.
      EditText etAddress = rootView.findViewById(R.id.et_address);
      if (etAddress == null) {
        break missingId;
      }

      missingView = "etLicenseNumber";
      EditText etLicenseNumber = rootView.findViewById(R.id.et_license_number);
      if (etLicenseNumber == null) {
        break missingId;
      }

      missingView = "etOrgCode";
      EditText etOrgCode = rootView.findViewById(R.id.et_org_code);
      if (etOrgCode == null) {
        break missingId;
      }

      missingView = "etServicePhone";
      EditText etServicePhone = rootView.findViewById(R.id.et_service_phone);
      if (etServicePhone == null) {
        break missingId;
      }

      missingView = "etTaxNumber";
      EditText etTaxNumber = rootView.findViewById(R.id.et_tax_number);
      if (etTaxNumber == null) {
        break missingId;
      }

      missingView = "etVendorAlias";
      EditText etVendorAlias = rootView.findViewById(R.id.et_vendor_alias);
      if (etVendorAlias == null) {
        break missingId;
      }

      missingView = "etVendorEmail";
      EditText etVendorEmail = rootView.findViewById(R.id.et_vendor_email);
      if (etVendorEmail == null) {
        break missingId;
      }

      missingView = "etVendorName";
      EditText etVendorName = rootView.findViewById(R.id.et_vendor_name);
      if (etVendorName == null) {
        break missingId;
      }

      missingView = "ivBack";
      // A failure here reports ivBack, the Java field name, not the resource name iv_back; the
      // reported text is the literal set just above and is not derived from the ID.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "ivBusinessLicense";
      ImageView ivBusinessLicense = rootView.findViewById(R.id.iv_business_license);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      missingView = "ivLegalpersonBusiness";
      ImageView ivLegalpersonBusiness = rootView.findViewById(R.id.iv_legalperson_business);
      if (ivLegalpersonBusiness == null) {
        break missingId;
      }

      missingView = "ivOrgCode";
      ImageView ivOrgCode = rootView.findViewById(R.id.iv_org_code);
      if (ivOrgCode == null) {
        break missingId;
      }

      missingView = "ivStoreAddress";
      ImageView ivStoreAddress = rootView.findViewById(R.id.iv_store_address);
      if (ivStoreAddress == null) {
        break missingId;
      }

      missingView = "ivStoreCash";
      ImageView ivStoreCash = rootView.findViewById(R.id.iv_store_cash);
      if (ivStoreCash == null) {
        break missingId;
      }

      missingView = "ivStoreInside";
      ImageView ivStoreInside = rootView.findViewById(R.id.iv_store_inside);
      if (ivStoreInside == null) {
        break missingId;
      }

      missingView = "ivStorePhoto";
      ImageView ivStorePhoto = rootView.findViewById(R.id.iv_store_photo);
      if (ivStorePhoto == null) {
        break missingId;
      }

      missingView = "ivStorePhoto2";
      ImageView ivStorePhoto2 = rootView.findViewById(R.id.iv_store_photo2);
      if (ivStorePhoto2 == null) {
        break missingId;
      }

      missingView = "ivTaxCertificate";
      ImageView ivTaxCertificate = rootView.findViewById(R.id.iv_tax_certificate);
      if (ivTaxCertificate == null) {
        break missingId;
      }

      missingView = "ivTicket";
      ImageView ivTicket = rootView.findViewById(R.id.iv_ticket);
      if (ivTicket == null) {
        break missingId;
      }

      missingView = "llLicenseDate";
      // Each lookup is independent, and nothing checks for overlap: if the root LinearLayout
      // itself carried one of these IDs, findViewById would return the root, and the same object
      // would end up both in rootView and in this field.
      LinearLayout llLicenseDate = rootView.findViewById(R.id.ll_license_date);
      if (llLicenseDate == null) {
        break missingId;
      }

      missingView = "llLicenseNumber";
      LinearLayout llLicenseNumber = rootView.findViewById(R.id.ll_license_number);
      if (llLicenseNumber == null) {
        break missingId;
      }

      missingView = "llLocation";
      LinearLayout llLocation = rootView.findViewById(R.id.ll_location);
      if (llLocation == null) {
        break missingId;
      }

      missingView = "llOrgCode";
      LinearLayout llOrgCode = rootView.findViewById(R.id.ll_org_code);
      if (llOrgCode == null) {
        break missingId;
      }

      missingView = "llTaxNumber";
      LinearLayout llTaxNumber = rootView.findViewById(R.id.ll_tax_number);
      if (llTaxNumber == null) {
        break missingId;
      }

      missingView = "llUploadBusinessLicense";
      LinearLayout llUploadBusinessLicense = rootView.findViewById(R.id.ll_upload_business_license);
      if (llUploadBusinessLicense == null) {
        break missingId;
      }

      missingView = "llUploadLegalpersonBusiness";
      LinearLayout llUploadLegalpersonBusiness = rootView.findViewById(R.id.ll_upload_legalperson_business);
      if (llUploadLegalpersonBusiness == null) {
        break missingId;
      }

      missingView = "llUploadOrgCode";
      LinearLayout llUploadOrgCode = rootView.findViewById(R.id.ll_upload_org_code);
      if (llUploadOrgCode == null) {
        break missingId;
      }

      missingView = "llUploadStoreAddress";
      LinearLayout llUploadStoreAddress = rootView.findViewById(R.id.ll_upload_store_address);
      if (llUploadStoreAddress == null) {
        break missingId;
      }

      missingView = "llUploadStoreHead2";
      LinearLayout llUploadStoreHead2 = rootView.findViewById(R.id.ll_upload_store_head2);
      if (llUploadStoreHead2 == null) {
        break missingId;
      }

      missingView = "llUploadTaxNumber";
      LinearLayout llUploadTaxNumber = rootView.findViewById(R.id.ll_upload_tax_number);
      if (llUploadTaxNumber == null) {
        break missingId;
      }

      missingView = "llUploadTicket";
      LinearLayout llUploadTicket = rootView.findViewById(R.id.ll_upload_ticket);
      if (llUploadTicket == null) {
        break missingId;
      }

      missingView = "rbBankTypeEnterprise";
      // Each button is fetched by its own ID, separately from the RadioGroup lookups that follow,
      // so a button binds wherever it sits under the root.
      RadioButton rbBankTypeEnterprise = rootView.findViewById(R.id.rb_bank_type_enterprise);
      if (rbBankTypeEnterprise == null) {
        break missingId;
      }

      missingView = "rbBankTypeOther";
      RadioButton rbBankTypeOther = rootView.findViewById(R.id.rb_bank_type_other);
      if (rbBankTypeOther == null) {
        break missingId;
      }

      missingView = "rbBankTypePersonal";
      RadioButton rbBankTypePersonal = rootView.findViewById(R.id.rb_bank_type_personal);
      if (rbBankTypePersonal == null) {
        break missingId;
      }

      missingView = "rbDurationImmediately";
      RadioButton rbDurationImmediately = rootView.findViewById(R.id.rb_duration_immediately);
      if (rbDurationImmediately == null) {
        break missingId;
      }

      missingView = "rbDurationOneday";
      RadioButton rbDurationOneday = rootView.findViewById(R.id.rb_duration_oneday);
      if (rbDurationOneday == null) {
        break missingId;
      }

      missingView = "rbVendorTypeEnterprise";
      RadioButton rbVendorTypeEnterprise = rootView.findViewById(R.id.rb_vendor_type_enterprise);
      if (rbVendorTypeEnterprise == null) {
        break missingId;
      }

      missingView = "rbVendorTypeNaturalPerson";
      RadioButton rbVendorTypeNaturalPerson = rootView.findViewById(R.id.rb_vendor_type_natural_person);
      if (rbVendorTypeNaturalPerson == null) {
        break missingId;
      }

      missingView = "rbVendorTypePersonal";
      RadioButton rbVendorTypePersonal = rootView.findViewById(R.id.rb_vendor_type_personal);
      if (rbVendorTypePersonal == null) {
        break missingId;
      }

      missingView = "rgBankType";
      // Groups are checked after all the buttons, purely by field order; a layout lacking both
      // rb_bank_type_enterprise and rg_bank_type reports rbBankTypeEnterprise, because that one is
      // checked first.
      RadioGroup rgBankType = rootView.findViewById(R.id.rg_bank_type);
      if (rgBankType == null) {
        break missingId;
      }

      missingView = "rgDuration";
      RadioGroup rgDuration = rootView.findViewById(R.id.rg_duration);
      if (rgDuration == null) {
        break missingId;
      }

      missingView = "rgVendorType";
      RadioGroup rgVendorType = rootView.findViewById(R.id.rg_vendor_type);
      if (rgVendorType == null) {
        break missingId;
      }

      missingView = "tvBusinessLicenseEndDate";
      TextView tvBusinessLicenseEndDate = rootView.findViewById(R.id.tv_business_license_end_date);
      if (tvBusinessLicenseEndDate == null) {
        break missingId;
      }

      missingView = "tvBusinessLicenseStartDate";
      TextView tvBusinessLicenseStartDate = rootView.findViewById(R.id.tv_business_license_start_date);
      if (tvBusinessLicenseStartDate == null) {
        break missingId;
      }

      missingView = "tvLicenseDesc";
      TextView tvLicenseDesc = rootView.findViewById(R.id.tv_license_desc);
      if (tvLicenseDesc == null) {
        break missingId;
      }

      missingView = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingView = "tvNextStep";
      TextView tvNextStep = rootView.findViewById(R.id.tv_next_step);
      if (tvNextStep == null) {
        break missingId;
      }

      missingView = "tvOrgCodeUnion";
      TextView tvOrgCodeUnion = rootView.findViewById(R.id.tv_org_code_union);
      if (tvOrgCodeUnion == null) {
        break missingId;
      }

      missingView = "tvRegion";
      TextView tvRegion = rootView.findViewById(R.id.tv_region);
      if (tvRegion == null) {
        break missingId;
      }

      missingView = "tvReuploadBusinessLicence";
      TextView tvReuploadBusinessLicence = rootView.findViewById(R.id.tv_reupload_business_licence);
      if (tvReuploadBusinessLicence == null) {
        break missingId;
      }

      missingView = "tvReuploadLegalpersonBusiness";
      TextView tvReuploadLegalpersonBusiness = rootView.findViewById(R.id.tv_reupload_legalperson_business);
      if (tvReuploadLegalpersonBusiness == null) {
        break missingId;
      }

      missingView = "tvReuploadOrgCode";
      TextView tvReuploadOrgCode = rootView.findViewById(R.id.tv_reupload_org_code);
      if (tvReuploadOrgCode == null) {
        break missingId;
      }

      missingView = "tvReuploadStoreAddress";
      TextView tvReuploadStoreAddress = rootView.findViewById(R.id.tv_reupload_store_address);
      if (tvReuploadStoreAddress == null) {
        break missingId;
      }

      missingView = "tvReuploadStoreCash";
      TextView tvReuploadStoreCash = rootView.findViewById(R.id.tv_reupload_store_cash);
      if (tvReuploadStoreCash == null) {
        break missingId;
      }

      missingView = "tvReuploadStoreInside";
      TextView tvReuploadStoreInside = rootView.findViewById(R.id.tv_reupload_store_inside);
      if (tvReuploadStoreInside == null) {
        break missingId;
      }

      missingView = "tvReuploadStorePhoto";
      TextView tvReuploadStorePhoto = rootView.findViewById(R.id.tv_reupload_store_photo);
      if (tvReuploadStorePhoto == null) {
        break missingId;
      }

      missingView = "tvReuploadStorePhoto2";
      TextView tvReuploadStorePhoto2 = rootView.findViewById(R.id.tv_reupload_store_photo2);
      if (tvReuploadStorePhoto2 == null) {
        break missingId;
      }

      missingView = "tvReuploadTaxCertificate";
      TextView tvReuploadTaxCertificate = rootView.findViewById(R.id.tv_reupload_tax_certificate);
      if (tvReuploadTaxCertificate == null) {
        break missingId;
      }

      missingView = "tvReuploadTicket";
      TextView tvReuploadTicket = rootView.findViewById(R.id.tv_reupload_ticket);
      if (tvReuploadTicket == null) {
        break missingId;
      }

      missingView = "tvStoreAddressSample";
      TextView tvStoreAddressSample = rootView.findViewById(R.id.tv_store_address_sample);
      if (tvStoreAddressSample == null) {
        break missingId;
      }

      missingView = "tvStoreLegalpseronBusinessSample";
      // The ID, the field and this string all keep the spelling Legalpseron. The string is a
      // literal beside the lookup, so renaming the field or the ID means updating it too, or the
      // error message will name a field that no longer exists.
      TextView tvStoreLegalpseronBusinessSample = rootView.findViewById(R.id.tv_store_legalpseron_business_sample);
      if (tvStoreLegalpseronBusinessSample == null) {
        break missingId;
      }

      missingView = "tvTaxUnion";
      TextView tvTaxUnion = rootView.findViewById(R.id.tv_tax_union);
      if (tvTaxUnion == null) {
        break missingId;
      }

      missingView = "tvTicketSample";
      TextView tvTicketSample = rootView.findViewById(R.id.tv_ticket_sample);
      if (tvTicketSample == null) {
        break missingId;
      }

      missingView = "tvVendorAliasSample";
      TextView tvVendorAliasSample = rootView.findViewById(R.id.tv_vendor_alias_sample);
      if (tvVendorAliasSample == null) {
        break missingId;
      }

      missingView = "tvVendorCode";
      TextView tvVendorCode = rootView.findViewById(R.id.tv_vendor_code);
      if (tvVendorCode == null) {
        break missingId;
      }

      // Last lookup: passing this check means every required ID was found, so no argument handed
      // to the constructor below is null.
      missingView = "tvVendorNameSample";
      TextView tvVendorNameSample = rootView.findViewById(R.id.tv_vendor_name_sample);
      if (tvVendorNameSample == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on the root; a root of another class
      // throws ClassCastException here, after every lookup has already succeeded. Arguments follow
      // the constructor's parameter order exactly.
      return new ActivityHuifuRegisterBinding((LinearLayout) rootView, dividerLicenseDate,
          dividerLicenseNumber, dividerOrgCode, dividerStoreAddress, dividerStoreHead2,
          dividerTaxNumber, dividerTicket, dividerUploadBusinessLicense,
          dividerUploadLegalpersonBusiness, dividerUploadOrgCode, dividerUploadTaxNumber, etAddress,
          etLicenseNumber, etOrgCode, etServicePhone, etTaxNumber, etVendorAlias, etVendorEmail,
          etVendorName, ivBack, ivBusinessLicense, ivLegalpersonBusiness, ivOrgCode,
          ivStoreAddress, ivStoreCash, ivStoreInside, ivStorePhoto, ivStorePhoto2, ivTaxCertificate,
          ivTicket, llLicenseDate, llLicenseNumber, llLocation, llOrgCode, llTaxNumber,
          llUploadBusinessLicense, llUploadLegalpersonBusiness, llUploadOrgCode, llUploadStoreAddress,
          llUploadStoreHead2, llUploadTaxNumber, llUploadTicket, rbBankTypeEnterprise, rbBankTypeOther,
          rbBankTypePersonal, rbDurationImmediately, rbDurationOneday, rbVendorTypeEnterprise,
          rbVendorTypeNaturalPerson, rbVendorTypePersonal, rgBankType, rgDuration, rgVendorType,
          tvBusinessLicenseEndDate, tvBusinessLicenseStartDate, tvLicenseDesc, tvLocation, tvNextStep,
          tvOrgCodeUnion, tvRegion, tvReuploadBusinessLicence, tvReuploadLegalpersonBusiness,
          tvReuploadOrgCode, tvReuploadStoreAddress, tvReuploadStoreCash, tvReuploadStoreInside,
          tvReuploadStorePhoto, tvReuploadStorePhoto2, tvReuploadTaxCertificate, tvReuploadTicket,
          tvStoreAddressSample, tvStoreLegalpseronBusinessSample, tvTaxUnion, tvTicketSample,
          tvVendorAliasSample, tvVendorCode, tvVendorNameSample);
    }
    // Reached only through a break, so missingView is never null here. For example, a hierarchy
    // lacking tv_vendor_code throws a NullPointerException whose message is "Missing required view
    // with ID: tvVendorCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
