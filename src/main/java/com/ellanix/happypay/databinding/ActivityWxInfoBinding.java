/*
 * Binds the twenty-four views of the activity_wx_info layout: eight ImageViews, a toolbar
 * RelativeLayout, a SwipeRefreshLayout and fourteen TextViews. inflate produces the tree and
 * passes its root to bind. bind resolves the views one by one in a fixed order and constructs the
 * binding only when every lookup succeeds; otherwise it throws, naming the first absent field. The
 * binding keeps references only and sets no listener or content on the views.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ActivityWxInfoBinding implements ViewBinding {
  /**
   * Private so callers use getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the same views for its lifetime, even if they are later detached.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFace;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivStoreExit;

  @NonNull
  public final ImageView ivStoreInside;

  /**
   * Found by id like the other views. The id name rl_toolbar also appears in
   * ActivityUpdatePwdBinding, and each binding resolves it only within its own root.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The SwipeRefreshLayout is a descendant of the root, not the root itself; the root stays the
   * LinearLayout passed to bind.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBussinessLicense;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLegalPerson;

  @NonNull
  public final TextView tvLegalPersonIdcard;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvSubBank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVendorAlias;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final TextView tvWxPhone;

  /**
   * Private so that a binding can only come from bind, which guarantees every argument is
   * non-null. The arguments follow the field order, which is alphabetical by field name.
   */
  private ActivityWxInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBusinessLicense, @NonNull ImageView ivCash,
      @NonNull ImageView ivIdcardBack, @NonNull ImageView ivIdcardFace, @NonNull ImageView ivMap,
      @NonNull ImageView ivStoreExit, @NonNull ImageView ivStoreInside,
      @NonNull RelativeLayout rlToolbar, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvAddress, @NonNull TextView tvBankAccount, @NonNull TextView tvBankName,
      @NonNull TextView tvBussinessLicense, @NonNull TextView tvEmail,
      @NonNull TextView tvLegalPerson, @NonNull TextView tvLegalPersonIdcard,
      @NonNull TextView tvRegion, @NonNull TextView tvServicePhone, @NonNull TextView tvSubBank,
      @NonNull TextView tvTitle, @NonNull TextView tvVendorAlias, @NonNull TextView tvVendorName,
      @NonNull TextView tvWxPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivCash = ivCash;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFace = ivIdcardFace;
    this.ivMap = ivMap;
    this.ivStoreExit = ivStoreExit;
    this.ivStoreInside = ivStoreInside;
    this.rlToolbar = rlToolbar;
    this.srlRefresh = srlRefresh;
    this.tvAddress = tvAddress;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
    this.tvBussinessLicense = tvBussinessLicense;
    this.tvEmail = tvEmail;
    this.tvLegalPerson = tvLegalPerson;
    this.tvLegalPersonIdcard = tvLegalPersonIdcard;
    this.tvRegion = tvRegion;
    this.tvServicePhone = tvServicePhone;
    this.tvSubBank = tvSubBank;
    this.tvTitle = tvTitle;
    this.tvVendorAlias = tvVendorAlias;
    this.tvVendorName = tvVendorName;
    this.tvWxPhone = tvWxPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so attachment is done only by the addView
    // below. A non-null parent still lends the root its layout parameters.
    View root = inflater.inflate(R.layout.activity_wx_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "ivBack";
      // findViewById searches rootView and every descendant, so views at any depth below the root
      // are found, whatever container holds them.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBusinessLicense";
      ImageView ivBusinessLicense = rootView.findViewById(R.id.iv_business_license);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      missingId = "ivCash";
      ImageView ivCash = rootView.findViewById(R.id.iv_cash);
      if (ivCash == null) {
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

      missingId = "ivMap";
      ImageView ivMap = rootView.findViewById(R.id.iv_map);
      if (ivMap == null) {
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

      // rl_toolbar is looked up after all eight images, so an absent toolbar is reported only if
      // every image was found.
      missingId = "rlToolbar";
      RelativeLayout rlToolbar = rootView.findViewById(R.id.rl_toolbar);
      if (rlToolbar == null) {
        break missingId;
      }

      missingId = "srlRefresh";
      // The assignment compiles because findViewById is generic. If this id belonged to another
      // view type, the failure would be a ClassCastException on this line rather than a null.
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvBankAccount";
      TextView tvBankAccount = rootView.findViewById(R.id.tv_bank_account);
      if (tvBankAccount == null) {
        break missingId;
      }

      missingId = "tvBankName";
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }

      missingId = "tvBussinessLicense";
      // A failure here reports tvBussinessLicense, the field name, not the resource name
      // tv_bussiness_license.
      TextView tvBussinessLicense = rootView.findViewById(R.id.tv_bussiness_license);
      if (tvBussinessLicense == null) {
        break missingId;
      }

      missingId = "tvEmail";
      TextView tvEmail = rootView.findViewById(R.id.tv_email);
      if (tvEmail == null) {
        break missingId;
      }

      missingId = "tvLegalPerson";
      TextView tvLegalPerson = rootView.findViewById(R.id.tv_legal_person);
      if (tvLegalPerson == null) {
        break missingId;
      }

      missingId = "tvLegalPersonIdcard";
      TextView tvLegalPersonIdcard = rootView.findViewById(R.id.tv_legal_person_idcard);
      if (tvLegalPersonIdcard == null) {
        break missingId;
      }

      missingId = "tvRegion";
      TextView tvRegion = rootView.findViewById(R.id.tv_region);
      if (tvRegion == null) {
        break missingId;
      }

      missingId = "tvServicePhone";
      TextView tvServicePhone = rootView.findViewById(R.id.tv_service_phone);
      if (tvServicePhone == null) {
        break missingId;
      }

      missingId = "tvSubBank";
      TextView tvSubBank = rootView.findViewById(R.id.tv_sub_bank);
      if (tvSubBank == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvVendorAlias";
      TextView tvVendorAlias = rootView.findViewById(R.id.tv_vendor_alias);
      if (tvVendorAlias == null) {
        break missingId;
      }

      missingId = "tvVendorName";
      TextView tvVendorName = rootView.findViewById(R.id.tv_vendor_name);
      if (tvVendorName == null) {
        break missingId;
      }

      missingId = "tvWxPhone";
      TextView tvWxPhone = rootView.findViewById(R.id.tv_wx_phone);
      if (tvWxPhone == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast throws ClassCastException
      // when the root is not a LinearLayout.
      return new ActivityWxInfoBinding((LinearLayout) rootView, ivBack, ivBusinessLicense, ivCash,
          ivIdcardBack, ivIdcardFace, ivMap, ivStoreExit, ivStoreInside, rlToolbar, srlRefresh,
          tvAddress, tvBankAccount, tvBankName, tvBussinessLicense, tvEmail, tvLegalPerson,
          tvLegalPersonIdcard, tvRegion, tvServicePhone, tvSubBank, tvTitle, tvVendorAlias,
          tvVendorName, tvWxPhone);
    }
    // missingId holds the last name assigned before the break. Example: with iv_map and tv_email
    // both absent, the lookups stop at ivMap, so the message ends in ivMap and tv_email is never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
