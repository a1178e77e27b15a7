/*
 * Holds the views of an inflated fragment_home tree as eighteen typed final fields plus the
 * LinearLayout root. Control runs from either inflate overload into bind, or straight into bind
 * for a root built elsewhere; bind looks each id up once in field order and only then calls the
 * private constructor, so a returned binding never has a null field. Apart from these references
 * the object keeps no state, and binding the same root twice yields two objects pointing at the
 * same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Binding for R.layout.fragment_home: the current store and user, today's takings, the collection
 * entries, the banner, the menu entries with their badge anchors, and the latest trades.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and typed as the layout's LinearLayout root; reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as XBanner from the com.stx.xhb.androidx library; a view under R.id.banner of any other
   * class fails at the lookup's implicit cast.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView ivAssembleCollection;

  @NonNull
  public final ImageView ivSuperQrcode;

  @NonNull
  public final LinearLayout llDevice;

  /**
   * Looked up separately from llDevice, so both ids must exist in the layout; a missing badge
   * fails bind just as a missing entry would.
   */
  @NonNull
  public final LinearLayout llDeviceBadge;

  @NonNull
  public final LinearLayout llEmployeeManage;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llPassage;

  @NonNull
  public final LinearLayout llRedPackage;

  /**
   * Like llDeviceBadge, a required lookup of its own next to llRedPackage.
   */
  @NonNull
  public final LinearLayout llRedPackageBadge;

  @NonNull
  public final LinearLayout llStoreManage;

  @NonNull
  public final LinearLayout llTodayMoney;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLastTrade;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentPhone;

  @NonNull
  public final TextView tvCurrentStore;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTodayMoney;

  /**
   * Private, so instances come only from bind. The parameters follow field order and bind's call
   * must match it, since nine LinearLayouts and five TextViews in a row would still compile if two
   * were swapped.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
      @NonNull ImageView ivAssembleCollection, @NonNull ImageView ivSuperQrcode,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llDeviceBadge,
      @NonNull LinearLayout llEmployeeManage, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPassage, @NonNull LinearLayout llRedPackage,
      @NonNull LinearLayout llRedPackageBadge, @NonNull LinearLayout llStoreManage,
      @NonNull LinearLayout llTodayMoney, @NonNull RecyclerView rvLastTrade,
      @NonNull TextView tvCount, @NonNull TextView tvCurrentPhone, @NonNull TextView tvCurrentStore,
      @NonNull TextView tvRole, @NonNull TextView tvTodayMoney) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAssembleCollection = ivAssembleCollection;
    this.ivSuperQrcode = ivSuperQrcode;
    this.llDevice = llDevice;
    this.llDeviceBadge = llDeviceBadge;
    this.llEmployeeManage = llEmployeeManage;
    this.llOrderList = llOrderList;
    this.llPassage = llPassage;
    this.llRedPackage = llRedPackage;
    this.llRedPackageBadge = llRedPackageBadge;
    this.llStoreManage = llStoreManage;
    this.llTodayMoney = llTodayMoney;
    this.rvLastTrade = rvLastTrade;
    this.tvCount = tvCount;
    this.tvCurrentPhone = tvCurrentPhone;
    this.tvCurrentStore = tvCurrentStore;
    this.tvRole = tvRole;
    this.tvTodayMoney = tvTodayMoney;
  }

  /**
   * Returns LinearLayout rather than View, so callers need no cast; it is the object that was
   * passed to bind.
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false skips the attach branch entirely.
    return inflate(inflater, null, false);
  }

  /**
   * A fragment passes its container with attachToParent false, so the root gets the container's
   * layout parameters while the fragment machinery adds it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root; a non-null parent only
    // supplies the layout parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching after inflation keeps the inflated view, not the parent, as the root handed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // All creation paths end in bind, so its checks apply to every instance.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id may sit at any depth under
   * it.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view that is not found ends the block, and its
    // field name goes into the exception.
    String missingId;
    // A failed check breaks to the throw below; the return is reached only when all eighteen views
    // were found.
    missingId: {
      // missingId is set before each lookup so a break names the view just sought. Example: if
      // ll_red_package_badge is missing, nine lookups succeed, missingId is "llRedPackageBadge",
      // and bind throws before the remaining eight are tried.
      missingId = "banner";
      XBanner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "ivAssembleCollection";
      ImageView ivAssembleCollection = rootView.findViewById(R.id.iv_assemble_collection);
      if (ivAssembleCollection == null) {
        break missingId;
      }

      missingId = "ivSuperQrcode";
      ImageView ivSuperQrcode = rootView.findViewById(R.id.iv_super_qrcode);
      if (ivSuperQrcode == null) {
        break missingId;
      }

      missingId = "llDevice";
      LinearLayout llDevice = rootView.findViewById(R.id.ll_device);
      if (llDevice == null) {
        break missingId;
      }

      missingId = "llDeviceBadge";
      LinearLayout llDeviceBadge = rootView.findViewById(R.id.ll_device_badge);
      if (llDeviceBadge == null) {
        break missingId;
      }

      missingId = "llEmployeeManage";
      LinearLayout llEmployeeManage = rootView.findViewById(R.id.ll_employee_manage);
      if (llEmployeeManage == null) {
        break missingId;
      }

      missingId = "llOrderList";
      LinearLayout llOrderList = rootView.findViewById(R.id.ll_order_list);
      if (llOrderList == null) {
        break missingId;
      }

      missingId = "llPassage";
      LinearLayout llPassage = rootView.findViewById(R.id.ll_passage);
      if (llPassage == null) {
        break missingId;
      }

      missingId = "llRedPackage";
      LinearLayout llRedPackage = rootView.findViewById(R.id.ll_red_package);
      if (llRedPackage == null) {
        break missingId;
      }

      missingId = "llRedPackageBadge";
      LinearLayout llRedPackageBadge = rootView.findViewById(R.id.ll_red_package_badge);
      if (llRedPackageBadge == null) {
        break missingId;
      }

      missingId = "llStoreManage";
      LinearLayout llStoreManage = rootView.findViewById(R.id.ll_store_manage);
      if (llStoreManage == null) {
        break missingId;
      }

      missingId = "llTodayMoney";
      LinearLayout llTodayMoney = rootView.findViewById(R.id.ll_today_money);
      if (llTodayMoney == null) {
        break missingId;
      }

      missingId = "rvLastTrade";
      RecyclerView rvLastTrade = rootView.findViewById(R.id.rv_last_trade);
      if (rvLastTrade == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvCurrentPhone";
      TextView tvCurrentPhone = rootView.findViewById(R.id.tv_current_phone);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      missingId = "tvCurrentStore";
      TextView tvCurrentStore = rootView.findViewById(R.id.tv_current_store);
      if (tvCurrentStore == null) {
        break missingId;
      }

      missingId = "tvRole";
      TextView tvRole = rootView.findViewById(R.id.tv_role);
      if (tvRole == null) {
        break missingId;
      }

      missingId = "tvTodayMoney";
      TextView tvTodayMoney = rootView.findViewById(R.id.tv_today_money);
      if (tvTodayMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, ivAssembleCollection,
          ivSuperQrcode, llDevice, llDeviceBadge, llEmployeeManage, llOrderList, llPassage,
          llRedPackage, llRedPackageBadge, llStoreManage, llTodayMoney, rvLastTrade, tvCount,
          tvCurrentPhone, tvCurrentStore, tvRole, tvTodayMoney);
    }
    // Only reachable through a break; the message names the field, such as "llDeviceBadge", not
    // the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
