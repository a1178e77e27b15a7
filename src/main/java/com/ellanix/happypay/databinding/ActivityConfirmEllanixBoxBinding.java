/*
 * Wraps the activity_confirm_ellanix_box layout. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up twelve child views by resource ID and passes them,
 * with the root, to the private constructor. bind is public, so it can also be given a view tree
 * that was inflated elsewhere. Callers then read the public fields and use getRoot as the view for
 * the whole layout. If any lookup finds nothing, binding stops with an exception naming the first
 * missing field.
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
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

/**
 * Holds typed references to the views of activity_confirm_ellanix_box, so callers need no lookups of
 * their own. Every field is non-null once an instance exists, because bind is the only way to
 * reach the private constructor and it rejects any missing view.
 */
public final class ActivityConfirmEllanixBoxBinding implements ViewBinding {
  /**
   * Top element of the layout, reachable only through getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBindStageProduct;

  @NonNull
  public final LinearLayout llBindStore;

  @NonNull
  public final LinearLayout llLoginRecord;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvBindStageProduct;

  @NonNull
  public final TextView tvBindStore;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLoginRecord;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Only bind calls this, and only after it has checked every argument for null, so no further
   * checks are made here.
   */
  private ActivityConfirmEllanixBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBindStageProduct, @NonNull LinearLayout llBindStore,
      @NonNull LinearLayout llLoginRecord, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvBindStageProduct, @NonNull TextView tvBindStore,
      @NonNull TextView tvConfirm, @NonNull TextView tvLoginRecord, @NonNull TextView tvSn,
      @NonNull TextView tvTitle, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBindStageProduct = llBindStageProduct;
    this.llBindStore = llBindStore;
    this.llLoginRecord = llLoginRecord;
    this.rlToolbar = rlToolbar;
    this.tvBindStageProduct = tvBindStageProduct;
    this.tvBindStore = tvBindStore;
    this.tvConfirm = tvConfirm;
    this.tvLoginRecord = tvLoginRecord;
    this.tvSn = tvSn;
    this.tvTitle = tvTitle;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received; when built through inflate, that is the
    // root the inflater produced.
    return rootView;
  }

  @NonNull
  public static ActivityConfirmEllanixBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so layout_ attributes on the
    // layout's top element are dropped and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmEllanixBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root and uses parent
    // only to build layout params. If attachment were left to the inflater, it would return parent
    // instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_confirm_ellanix_box, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmEllanixBoxBinding bind(@NonNull View rootView) {
    // missingId is assigned just before every break, so it always holds a field name when the
    // throw at the end runs.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block and skips the return, so the throw after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.iv_back;
      // Lookups run in this fixed order and stop at the first gap. For example, if both tv_sn and
      // tv_title are absent, only tvSn is reported.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.ll_bind_stage_product;
      LinearLayout llBindStageProduct = rootView.findViewById(id);
      if (llBindStageProduct == null) {
        missingId = "llBindStageProduct";
        break missingId;
      }

      id = R.id.ll_bind_store;
      LinearLayout llBindStore = rootView.findViewById(id);
      if (llBindStore == null) {
        missingId = "llBindStore";
        break missingId;
      }

      id = R.id.ll_login_record;
      LinearLayout llLoginRecord = rootView.findViewById(id);
      if (llLoginRecord == null) {
        missingId = "llLoginRecord";
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        missingId = "rlToolbar";
        break missingId;
      }

      id = R.id.tv_bind_stage_product;
      TextView tvBindStageProduct = rootView.findViewById(id);
      if (tvBindStageProduct == null) {
        missingId = "tvBindStageProduct";
        break missingId;
      }

      id = R.id.tv_bind_store;
      TextView tvBindStore = rootView.findViewById(id);
      if (tvBindStore == null) {
        missingId = "tvBindStore";
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      id = R.id.tv_login_record;
      TextView tvLoginRecord = rootView.findViewById(id);
      if (tvLoginRecord == null) {
        missingId = "tvLoginRecord";
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        missingId = "tvSn";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        missingId = "tvUnbind";
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException
      // instead of the NullPointerException below.
      return new ActivityConfirmEllanixBoxBinding((LinearLayout) rootView, ivBack, llBindStageProduct,
          llBindStore, llLoginRecord, rlToolbar, tvBindStageProduct, tvBindStore, tvConfirm,
          tvLoginRecord, tvSn, tvTitle, tvUnbind);
    }
    // The message names the field, not the resource. For example, a missing tv_unbind gives
    // "Missing required view with ID: tvUnbind".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
