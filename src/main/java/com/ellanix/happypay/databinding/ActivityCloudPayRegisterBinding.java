/*
 * Binds the cloud-pay registration screen's views to typed final fields, so callers reach each
 * widget through this object instead of calling findViewById themselves. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind resolves each id beneath the root, then either builds the instance through the
 * private constructor or throws, naming the first absent view. An instance keeps no state beyond
 * the root and the view references, and all of them are set once when it is built.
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
 * Binding for R.layout.activity_cloud_pay_register, the first step of the cloud-pay registration:
 * vendor type, vendor and licence data, settlement card type and owner, and the certificate and
 * store photos. Rows that depend on the vendor type have ids so they can be hidden.
 */
public final class ActivityCloudPayRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very object bind received, after the
   * cast to LinearLayout, so no second lookup or wrapper is involved.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so callers reach only View methods such as setVisibility without a
   * cast. bind assigns the lookup result here without any narrowing.
   */
  @NonNull
  public final View dividerOrgCode;

  @NonNull
  public final View dividerTaxNumber;

  @NonNull
  public final View dividerUploadBusinessLicense;

  @NonNull
  public final View dividerUploadOrgCode;

  @NonNull
  public final View dividerUploadTaxNumber;

  /**
   * These fields hold references to the live widgets, not their contents. getText on any of these
   * EditText fields returns what is in the widget at call time, and the binding itself stores no
   * text.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBusinessDomain;

  @NonNull
  public final EditText etLicenseNumber;

  @NonNull
  public final EditText etOrgCode;

  @NonNull
  public final EditText etTaxNumber;

  @NonNull
  public final EditText etVendorAlias;

  @NonNull
  public final EditText etVendorEmail;

  @NonNull
  public final EditText etVendorName;

  /**
   * The other bindings in this package also look up the id iv_back. Because findViewById searches
   * only beneath the root given to bind, each binding gets the back button from its own tree.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The ImageView fields expose the image widgets themselves. Whatever image each one shows is
   * state of the widget and is read and changed through the widget; it is not stored in the
   * binding.
   */
  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivOrgCode;

  @NonNull
  public final ImageView ivRentContract;

  @NonNull
  public final ImageView ivStoreExit;

  @NonNull
  public final ImageView ivStoreInside;

  @NonNull
  public final ImageView ivStorePhoto;

  @NonNull
  public final ImageView ivTaxCertificate;

  /**
   * The field and the id ll_bussiness_domain are tied only by the lookup in bind. Renaming the id
   * in the layout breaks that R.id reference at compile time, so both must change together.
   */
  @NonNull
  public final LinearLayout llBussinessDomain;

  @NonNull
  public final LinearLayout llLicenseDate;

  @NonNull
  public final LinearLayout llLicenseNumber;

  @NonNull
  public final LinearLayout llOrgCode;

  @NonNull
  public final LinearLayout llTaxNumber;

  @NonNull
  public final LinearLayout llUploadBusinessLicense;

  @NonNull
  public final LinearLayout llUploadOrgCode;

  @NonNull
  public final LinearLayout llUploadRentContract;

  @NonNull
  public final LinearLayout llUploadTaxNumber;

  /**
   * bind looks up each RadioButton field by its id alone and does not check which RadioGroup, if
   * any, each button sits in.
   */
  @NonNull
  public final RadioButton rbBankBelongOther;

  @NonNull
  public final RadioButton rbBankBelongSelf;

  @NonNull
  public final RadioButton rbBankTypeEnterprise;

  @NonNull
  public final RadioButton rbBankTypePersonal;

  @NonNull
  public final RadioButton rbVendorTypeEnterprise;

  @NonNull
  public final RadioButton rbVendorTypeNaturalPerson;

  @NonNull
  public final RadioButton rbVendorTypePersonal;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is checked, so code
   * that compares it with the R.id values of the buttons above needs a branch for that case.
   */
  @NonNull
  public final RadioGroup rgBankBelong;

  @NonNull
  public final RadioGroup rgBankType;

  @NonNull
  public final RadioGroup rgVendorType;

  /**
   * Held as TextView rather than EditText, so through this field the dates are set with setText
   * and read back with getText, like any label.
   */
  @NonNull
  public final TextView tvBusinessLicenseEndDate;

  @NonNull
  public final TextView tvBusinessLicenseStartDate;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvOrgCodeUnion;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvReuploadBusinessLicence;

  @NonNull
  public final TextView tvReuploadOrgCode;

  @NonNull
  public final TextView tvReuploadRentContract;

  @NonNull
  public final TextView tvReuploadStoreExit;

  @NonNull
  public final TextView tvReuploadStoreInside;

  @NonNull
  public final TextView tvReuploadStorePhoto;

  @NonNull
  public final TextView tvReuploadTaxCertificate;

  @NonNull
  public final TextView tvTaxUnion;

  @NonNull
  public final TextView tvVendorCode;

  /**
   * Private, so bind is the only way to build an instance. Many neighbouring parameters share a
   * type, so two EditText or TextView arguments swapped in the call from bind would still compile
   * and would wire the wrong widget to a field. The parameter order must therefore stay the same
   * as that call's argument order.
   */
  private ActivityCloudPayRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOrgCode, @NonNull View dividerTaxNumber,
      @NonNull View dividerUploadBusinessLicense, @NonNull View dividerUploadOrgCode,
      @NonNull View dividerUploadTaxNumber, @NonNull EditText etAddress,
      @NonNull EditText etBusinessDomain, @NonNull EditText etLicenseNumber,
      @NonNull EditText etOrgCode, @NonNull EditText etTaxNumber, @NonNull EditText etVendorAlias,
      @NonNull EditText etVendorEmail, @NonNull EditText etVendorName, @NonNull ImageView ivBack,
      @NonNull ImageView ivBusinessLicense, @NonNull ImageView ivHelp, @NonNull ImageView ivOrgCode,
      @NonNull ImageView ivRentContract, @NonNull ImageView ivStoreExit,
      @NonNull ImageView ivStoreInside, @NonNull ImageView ivStorePhoto,
      @NonNull ImageView ivTaxCertificate, @NonNull LinearLayout llBussinessDomain,
      @NonNull LinearLayout llLicenseDate, @NonNull LinearLayout llLicenseNumber,
      @NonNull LinearLayout llOrgCode, @NonNull LinearLayout llTaxNumber,
      @NonNull LinearLayout llUploadBusinessLicense, @NonNull LinearLayout llUploadOrgCode,
      @NonNull LinearLayout llUploadRentContract, @NonNull LinearLayout llUploadTaxNumber,
      @NonNull RadioButton rbBankBelongOther, @NonNull RadioButton rbBankBelongSelf,
      @NonNull RadioButton rbBankTypeEnterprise, @NonNull RadioButton rbBankTypePersonal,
      @NonNull RadioButton rbVendorTypeEnterprise, @NonNull RadioButton rbVendorTypeNaturalPerson,
      @NonNull RadioButton rbVendorTypePersonal, @NonNull RadioGroup rgBankBelong,
      @NonNull RadioGroup rgBankType, @NonNull RadioGroup rgVendorType,
      @NonNull TextView tvBusinessLicenseEndDate, @NonNull TextView tvBusinessLicenseStartDate,
      @NonNull TextView tvNextStep, @NonNull TextView tvOrgCodeUnion, @NonNull TextView tvRegion,
      @NonNull TextView tvReuploadBusinessLicence, @NonNull TextView tvReuploadOrgCode,
      @NonNull TextView tvReuploadRentContract, @NonNull TextView tvReuploadStoreExit,
      @NonNull TextView tvReuploadStoreInside, @NonNull TextView tvReuploadStorePhoto,
      @NonNull TextView tvReuploadTaxCertificate, @NonNull TextView tvTaxUnion,
      @NonNull TextView tvVendorCode) {
    // Each argument is stored once in a final field and views are never looked up again, so a view
    // later removed from the tree stays referenced here.
    this.rootView = rootView;
    this.dividerOrgCode = dividerOrgCode;
    this.dividerTaxNumber = dividerTaxNumber;
    this.dividerUploadBusinessLicense = dividerUploadBusinessLicense;
    this.dividerUploadOrgCode = dividerUploadOrgCode;
    this.dividerUploadTaxNumber = dividerUploadTaxNumber;
    this.etAddress = etAddress;
    this.etBusinessDomain = etBusinessDomain;
    this.etLicenseNumber = etLicenseNumber;
    this.etOrgCode = etOrgCode;
    this.etTaxNumber = etTaxNumber;
    this.etVendorAlias = etVendorAlias;
    this.etVendorEmail = etVendorEmail;
    this.etVendorName = etVendorName;
    this.ivBack = ivBack;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivHelp = ivHelp;
    this.ivOrgCode = ivOrgCode;
    this.ivRentContract = ivRentContract;
    this.ivStoreExit = ivStoreExit;
    this.ivStoreInside = ivStoreInside;
    this.ivStorePhoto = ivStorePhoto;
    this.ivTaxCertificate = ivTaxCertificate;
    this.llBussinessDomain = llBussinessDomain;
    this.llLicenseDate = llLicenseDate;
    this.llLicenseNumber = llLicenseNumber;
    this.llOrgCode = llOrgCode;
    this.llTaxNumber = llTaxNumber;
    this.llUploadBusinessLicense = llUploadBusinessLicense;
    this.llUploadOrgCode = llUploadOrgCode;
    this.llUploadRentContract = llUploadRentContract;
    this.llUploadTaxNumber = llUploadTaxNumber;
    this.rbBankBelongOther = rbBankBelongOther;
    this.rbBankBelongSelf = rbBankBelongSelf;
    this.rbBankTypeEnterprise = rbBankTypeEnterprise;
    this.rbBankTypePersonal = rbBankTypePersonal;
    this.rbVendorTypeEnterprise = rbVendorTypeEnterprise;
    this.rbVendorTypeNaturalPerson = rbVendorTypeNaturalPerson;
    this.rbVendorTypePersonal = rbVendorTypePersonal;
    this.rgBankBelong = rgBankBelong;
    this.rgBankType = rgBankType;
    this.rgVendorType = rgVendorType;
    this.tvBusinessLicenseEndDate = tvBusinessLicenseEndDate;
    this.tvBusinessLicenseStartDate = tvBusinessLicenseStartDate;
    this.tvNextStep = tvNextStep;
    this.tvOrgCodeUnion = tvOrgCodeUnion;
    this.tvRegion = tvRegion;
    this.tvReuploadBusinessLicence = tvReuploadBusinessLicence;
    this.tvReuploadOrgCode = tvReuploadOrgCode;
    this.tvReuploadRentContract = tvReuploadRentContract;
    this.tvReuploadStoreExit = tvReuploadStoreExit;
    this.tvReuploadStoreInside = tvReuploadStoreInside;
    this.tvReuploadStorePhoto = tvReuploadStorePhoto;
    this.tvReuploadTaxCertificate = tvReuploadTaxCertificate;
    this.tvTaxUnion = tvTaxUnion;
    this.tvVendorCode = tvVendorCode;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast. The value has the root type that the cast in bind checked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored field, so repeated calls give the same instance and never inflate or look
    // anything up again.
    return rootView;
  }

  /**
   * Same as inflating with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityCloudPayRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false with a null parent skips addView, so this overload never touches a parent; the
    // caller attaches the root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudPayRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cloud_pay_register, parent, false);
    // The root is added to parent before bind runs. That order is harmless because findViewById
    // searches from the root downward and does not depend on the root being attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent in the step above stays attached, since
    // nothing here removes it.
    return bind(root);
  }

  /**
   * Usable on any tree whose root is this layout's LinearLayout, such as one inflated elsewhere. A
   * null rootView fails at the first findViewById with a plain NullPointerException rather than
   * with the message below.
   */
  @NonNull
  public static ActivityCloudPayRegisterBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    // A break out of this labeled block jumps to the throw after it, while the return inside the
    // block skips that throw. For example, if divider_org_code is found but divider_tax_number is
    // not, missingId holds dividerTaxNumber when the break runs, and the message ends in that
    // name.
    missingId: {
      // The name is assigned before its lookup so that, whichever check fails, missingId already
      // names the view that check was for.
      missingId = "dividerOrgCode";
      // findViewById returns the first view with this id that it meets in the subtree, starting at
      // rootView itself, so a second view with the same id deeper in the tree is never returned.
      View dividerOrgCode = rootView.findViewById(R.id.divider_org_code);
      if (dividerOrgCode == null) {
        break missingId;
      }

      missingId = "dividerTaxNumber";
      View dividerTaxNumber = rootView.findViewById(R.id.divider_tax_number);
      if (dividerTaxNumber == null) {
        break missingId;
      }

      missingId = "dividerUploadBusinessLicense";
      View dividerUploadBusinessLicense =
          rootView.findViewById(R.id.divider_upload_business_license);
      if (dividerUploadBusinessLicense == null) {
        break missingId;
      }

      missingId = "dividerUploadOrgCode";
      View dividerUploadOrgCode = rootView.findViewById(R.id.divider_upload_org_code);
      if (dividerUploadOrgCode == null) {
        break missingId;
      }

      missingId = "dividerUploadTaxNumber";
      View dividerUploadTaxNumber = rootView.findViewById(R.id.divider_upload_tax_number);
      if (dividerUploadTaxNumber == null) {
        break missingId;
      }

      missingId = "etAddress";
      // Assigning to EditText makes the generic findViewById insert a cast, so a view that has
      // this id but another type throws ClassCastException here instead of returning null.
      EditText etAddress = rootView.findViewById(R.id.et_address);
      if (etAddress == null) {
        break missingId;
      }

      missingId = "etBusinessDomain";
      EditText etBusinessDomain = rootView.findViewById(R.id.et_business_domain);
      if (etBusinessDomain == null) {
        break missingId;
      }

      missingId = "etLicenseNumber";
      EditText etLicenseNumber = rootView.findViewById(R.id.et_license_number);
      if (etLicenseNumber == null) {
        break missingId;
      }

      missingId = "etOrgCode";
      EditText etOrgCode = rootView.findViewById(R.id.et_org_code);
      if (etOrgCode == null) {
        break missingId;
      }

      missingId = "etTaxNumber";
      EditText etTaxNumber = rootView.findViewById(R.id.et_tax_number);
      if (etTaxNumber == null) {
        break missingId;
      }

      missingId = "etVendorAlias";
      EditText etVendorAlias = rootView.findViewById(R.id.et_vendor_alias);
      if (etVendorAlias == null) {
        break missingId;
      }

      missingId = "etVendorEmail";
      EditText etVendorEmail = rootView.findViewById(R.id.et_vendor_email);
      if (etVendorEmail == null) {
        break missingId;
      }

      missingId = "etVendorName";
      EditText etVendorName = rootView.findViewById(R.id.et_vendor_name);
      if (etVendorName == null) {
        break missingId;
      }

      // Every lookup repeats the assign, lookup and check pattern. Adding a view means adding a
      // field, a constructor parameter, a block here in the matching position and the argument in
      // the return call, all kept in one order.
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBusinessLicense";
      ImageView ivBusinessLicense = rootView.findViewById(R.id.iv_business_license);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      missingId = "ivHelp";
      ImageView ivHelp = rootView.findViewById(R.id.iv_help);
      if (ivHelp == null) {
        break missingId;
      }

      missingId = "ivOrgCode";
      ImageView ivOrgCode = rootView.findViewById(R.id.iv_org_code);
      if (ivOrgCode == null) {
        break missingId;
      }

      missingId = "ivRentContract";
      ImageView ivRentContract = rootView.findViewById(R.id.iv_rent_contract);
      if (ivRentContract == null) {
        break missingId;
      }

      missingId = "ivStoreExit";
      ImageView ivStoreExit = rootView.findViewById(R.id.iv_store_exit);
      if (ivStoreExit == null) {
        break missingId;
      }

      missingId = "ivStoreInside";
      ImageView ivStoreInside = rootView.findViewById(R.id.iv_store_inside);
      if (ivStoreInside == null) {
        break missingId;
      }

      missingId = "ivStorePhoto";
      ImageView ivStorePhoto = rootView.findViewById(R.id.iv_store_photo);
      if (ivStorePhoto == null) {
        break missingId;
      }

      missingId = "ivTaxCertificate";
      ImageView ivTaxCertificate = rootView.findViewById(R.id.iv_tax_certificate);
      if (ivTaxCertificate == null) {
        break missingId;
      }

      missingId = "llBussinessDomain";
      LinearLayout llBussinessDomain = rootView.findViewById(R.id.ll_bussiness_domain);
      if (llBussinessDomain == null) {
        break missingId;
      }

      missingId = "llLicenseDate";
      LinearLayout llLicenseDate = rootView.findViewById(R.id.ll_license_date);
      if (llLicenseDate == null) {
        break missingId;
      }

      missingId = "llLicenseNumber";
      LinearLayout llLicenseNumber = rootView.findViewById(R.id.ll_license_number);
      if (llLicenseNumber == null) {
        break missingId;
      }

      missingId = "llOrgCode";
      LinearLayout llOrgCode = rootView.findViewById(R.id.ll_org_code);
      if (llOrgCode == null) {
        break missingId;
      }

      missingId = "llTaxNumber";
      LinearLayout llTaxNumber = rootView.findViewById(R.id.ll_tax_number);
      if (llTaxNumber == null) {
        break missingId;
      }

      missingId = "llUploadBusinessLicense";
      LinearLayout llUploadBusinessLicense = rootView.findViewById(R.id.ll_upload_business_license);
      if (llUploadBusinessLicense == null) {
        break missingId;
      }

      missingId = "llUploadOrgCode";
      LinearLayout llUploadOrgCode = rootView.findViewById(R.id.ll_upload_org_code);
      if (llUploadOrgCode == null) {
        break missingId;
      }

      missingId = "llUploadRentContract";
      LinearLayout llUploadRentContract = rootView.findViewById(R.id.ll_upload_rent_contract);
      if (llUploadRentContract == null) {
        break missingId;
      }

      missingId = "llUploadTaxNumber";
      LinearLayout llUploadTaxNumber = rootView.findViewById(R.id.ll_upload_tax_number);
      if (llUploadTaxNumber == null) {
        break missingId;
      }

      missingId = "rbBankBelongOther";
      RadioButton rbBankBelongOther = rootView.findViewById(R.id.rb_bank_belong_other);
      if (rbBankBelongOther == null) {
        break missingId;
      }

      missingId = "rbBankBelongSelf";
      RadioButton rbBankBelongSelf = rootView.findViewById(R.id.rb_bank_belong_self);
      if (rbBankBelongSelf == null) {
        break missingId;
      }

      missingId = "rbBankTypeEnterprise";
      RadioButton rbBankTypeEnterprise = rootView.findViewById(R.id.rb_bank_type_enterprise);
      if (rbBankTypeEnterprise == null) {
        break missingId;
      }

      missingId = "rbBankTypePersonal";
      RadioButton rbBankTypePersonal = rootView.findViewById(R.id.rb_bank_type_personal);
      if (rbBankTypePersonal == null) {
        break missingId;
      }

      // Three vendor-type buttons are resolved and each one is required, so a layout without any
      // one of them fails here with that button's field name in the message.
      missingId = "rbVendorTypeEnterprise";
      RadioButton rbVendorTypeEnterprise = rootView.findViewById(R.id.rb_vendor_type_enterprise);
      if (rbVendorTypeEnterprise == null) {
        break missingId;
      }

      missingId = "rbVendorTypeNaturalPerson";
      RadioButton rbVendorTypeNaturalPerson =
          rootView.findViewById(R.id.rb_vendor_type_natural_person);
      if (rbVendorTypeNaturalPerson == null) {
        break missingId;
      }

      missingId = "rbVendorTypePersonal";
      RadioButton rbVendorTypePersonal = rootView.findViewById(R.id.rb_vendor_type_personal);
      if (rbVendorTypePersonal == null) {
        break missingId;
      }

      // The groups are looked up after their buttons only because of field order; finding a button
      // first does not depend on its group being present.
      missingId = "rgBankBelong";
      RadioGroup rgBankBelong = rootView.findViewById(R.id.rg_bank_belong);
      if (rgBankBelong == null) {
        break missingId;
      }

      missingId = "rgBankType";
      RadioGroup rgBankType = rootView.findViewById(R.id.rg_bank_type);
      if (rgBankType == null) {
        break missingId;
      }

      missingId = "rgVendorType";
      RadioGroup rgVendorType = rootView.findViewById(R.id.rg_vendor_type);
      if (rgVendorType == null) {
        break missingId;
      }

      // The end date is looked up before the start date because the field order puts it first, so
      // when both are absent only tvBusinessLicenseEndDate is reported.
      missingId = "tvBusinessLicenseEndDate";
      TextView tvBusinessLicenseEndDate = rootView.findViewById(R.id.tv_business_license_end_date);
      if (tvBusinessLicenseEndDate == null) {
        break missingId;
      }

      missingId = "tvBusinessLicenseStartDate";
      TextView tvBusinessLicenseStartDate =
          rootView.findViewById(R.id.tv_business_license_start_date);
      if (tvBusinessLicenseStartDate == null) {
        break missingId;
      }

      missingId = "tvNextStep";
      TextView tvNextStep = rootView.findViewById(R.id.tv_next_step);
      if (tvNextStep == null) {
        break missingId;
      }

      missingId = "tvOrgCodeUnion";
      TextView tvOrgCodeUnion = rootView.findViewById(R.id.tv_org_code_union);
      if (tvOrgCodeUnion == null) {
        break missingId;
      }

      // Only the first absent view is reported. If tv_region and tv_vendor_code were both missing,
      // the message would name tvRegion, and the later gap would surface only after this one is
      // fixed.
      missingId = "tvRegion";
      TextView tvRegion = rootView.findViewById(R.id.tv_region);
      if (tvRegion == null) {
        break missingId;
      }

      missingId = "tvReuploadBusinessLicence";
      TextView tvReuploadBusinessLicence = rootView.findViewById(R.id.tv_reupload_business_licence);
      if (tvReuploadBusinessLicence == null) {
        break missingId;
      }

      missingId = "tvReuploadOrgCode";
      TextView tvReuploadOrgCode = rootView.findViewById(R.id.tv_reupload_org_code);
      if (tvReuploadOrgCode == null) {
        break missingId;
      }

      missingId = "tvReuploadRentContract";
      TextView tvReuploadRentContract = rootView.findViewById(R.id.tv_reupload_rent_contract);
      if (tvReuploadRentContract == null) {
        break missingId;
      }

      missingId = "tvReuploadStoreExit";
      TextView tvReuploadStoreExit = rootView.findViewById(R.id.tv_reupload_store_exit);
      if (tvReuploadStoreExit == null) {
        break missingId;
      }

      missingId = "tvReuploadStoreInside";
      TextView tvReuploadStoreInside = rootView.findViewById(R.id.tv_reupload_store_inside);
      if (tvReuploadStoreInside == null) {
        break missingId;
      }

      missingId = "tvReuploadStorePhoto";
      TextView tvReuploadStorePhoto = rootView.findViewById(R.id.tv_reupload_store_photo);
      if (tvReuploadStorePhoto == null) {
        break missingId;
      }

      missingId = "tvReuploadTaxCertificate";
      TextView tvReuploadTaxCertificate = rootView.findViewById(R.id.tv_reupload_tax_certificate);
      if (tvReuploadTaxCertificate == null) {
        break missingId;
      }

      missingId = "tvTaxUnion";
      TextView tvTaxUnion = rootView.findViewById(R.id.tv_tax_union);
      if (tvTaxUnion == null) {
        break missingId;
      }

      // Passing this last check means every lookup above returned non-null, so all constructor
      // arguments meet their @NonNull annotations.
      missingId = "tvVendorCode";
      TextView tvVendorCode = rootView.findViewById(R.id.tv_vendor_code);
      if (tvVendorCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCloudPayRegisterBinding((LinearLayout) rootView, dividerOrgCode,
          dividerTaxNumber, dividerUploadBusinessLicense, dividerUploadOrgCode,
          dividerUploadTaxNumber, etAddress, etBusinessDomain, etLicenseNumber, etOrgCode,
          etTaxNumber, etVendorAlias, etVendorEmail, etVendorName, ivBack, ivBusinessLicense,
          ivHelp, ivOrgCode, ivRentContract, ivStoreExit, ivStoreInside, ivStorePhoto,
          ivTaxCertificate, llBussinessDomain, llLicenseDate, llLicenseNumber, llOrgCode,
          llTaxNumber, llUploadBusinessLicense, llUploadOrgCode, llUploadRentContract,
          llUploadTaxNumber, rbBankBelongOther, rbBankBelongSelf, rbBankTypeEnterprise,
          rbBankTypePersonal, rbVendorTypeEnterprise, rbVendorTypeNaturalPerson,
          rbVendorTypePersonal, rgBankBelong, rgBankType, rgVendorType, tvBusinessLicenseEndDate,
          tvBusinessLicenseStartDate, tvNextStep, tvOrgCodeUnion, tvRegion,
          tvReuploadBusinessLicence, tvReuploadOrgCode, tvReuploadRentContract, tvReuploadStoreExit,
          tvReuploadStoreInside, tvReuploadStorePhoto, tvReuploadTaxCertificate, tvTaxUnion,
          tvVendorCode);
    }
    // Reached only through a break. The compiler accepts missingId as definitely assigned here
    // because every break follows an assignment. The message then reads, for example, Missing
    // required view with ID: tvVendorCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
