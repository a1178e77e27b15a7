/*
 * Binds the item_passage_huifu layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, which
 * finds all nineteen child views by resource ID and passes them with the root to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The
 * resulting object only holds references and keeps no other state, so the views it exposes stay
 * owned by whatever hierarchy contains the root.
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
 * Implements ViewBinding so generic code can fetch the root through getRoot without knowing this
 * layout's concrete view types.
 */
public final class ItemPassageHuifuBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed as a RelativeLayout through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the child view whose ID is its name in snake case, e.g.
   * dividerAlipay1 for R.id.divider_alipay1; bind guarantees that none of them is null.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View dividerAlipay1;

  @NonNull
  public final ImageView ivPassage;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlPayType1;

  @NonNull
  public final RelativeLayout rlPayType2;

  @NonNull
  public final RelativeLayout rlPayType3;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHuifuPayType3;

  @NonNull
  public final TextView tvHuifuPayTypeAli;

  @NonNull
  public final TextView tvHuifuPayTypeWx;

  @NonNull
  public final TextView tvPassageApply;

  @NonNull
  public final TextView tvPassageName;

  @NonNull
  public final TextView tvPassagePayType;

  @NonNull
  public final TextView tvPassageRemark;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemPassageHuifuBinding(@NonNull RelativeLayout rootView, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View dividerAlipay1, @NonNull ImageView ivPassage, @NonNull LinearLayout llRemark,
      @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlPayType1,
      @NonNull RelativeLayout rlPayType2, @NonNull RelativeLayout rlPayType3,
      @NonNull TextView tvDetail, @NonNull TextView tvHuifuPayType3,
      @NonNull TextView tvHuifuPayTypeAli, @NonNull TextView tvHuifuPayTypeWx,
      @NonNull TextView tvPassageApply, @NonNull TextView tvPassageName,
      @NonNull TextView tvPassagePayType, @NonNull TextView tvPassageRemark) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerAlipay1 = dividerAlipay1;
    this.ivPassage = ivPassage;
    this.llRemark = llRemark;
    this.rlDetail = rlDetail;
    this.rlPayType1 = rlPayType1;
    this.rlPayType2 = rlPayType2;
    this.rlPayType3 = rlPayType3;
    this.tvDetail = tvDetail;
    this.tvHuifuPayType3 = tvHuifuPayType3;
    this.tvHuifuPayTypeAli = tvHuifuPayTypeAli;
    this.tvHuifuPayTypeWx = tvHuifuPayTypeWx;
    this.tvPassageApply = tvPassageApply;
    this.tvPassageName = tvPassageName;
    this.tvPassagePayType = tvPassagePayType;
    this.tvPassageRemark = tvPassageRemark;
  }

  /**
   * Returns the same root instance on every call, typed as RelativeLayout because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent to generate layout parameters,
   * the root's layout attributes from the XML are not applied until the caller adds the view to a
   * container.
   */
  @NonNull
  public static ItemPassageHuifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, lets the inflater build layout parameters for the root from the XML; it
   * must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ItemPassageHuifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here instead of attachToParent makes inflate return the layout's own root
    // rather than the parent, which is the view bind has to cast and search.
    View root = inflater.inflate(R.layout.item_passage_huifu, parent, false);
    // Attaching by hand after inflation means the returned binding wraps the same root whether or
    // not it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout: findViewById searches it and
   * its descendants, and the cast before construction throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static ItemPassageHuifuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String name;
    // The labeled block lets any failed lookup jump straight to the throw, with name still holding
    // the field name of the view that failed.
    missingId: {
      id = R.id.divider2;
      name = "divider2";
      // Example: if divider2 is found but divider3 is not, the break leaves name as "divider3",
      // the exception reads "Missing required view with ID: divider3", and the views after it are
      // never looked up.
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      name = "divider3";
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      name = "divider4";
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      name = "divider5";
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      // The message carries the field name, not the resource name, so a missing
      // R.id.divider_alipay1 is reported as "dividerAlipay1".
      id = R.id.divider_alipay1;
      name = "dividerAlipay1";
      View dividerAlipay1 = rootView.findViewById(id);
      if (dividerAlipay1 == null) {
        break missingId;
      }

      id = R.id.iv_passage;
      name = "ivPassage";
      ImageView ivPassage = rootView.findViewById(id);
      if (ivPassage == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      name = "llRemark";
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      name = "rlDetail";
      RelativeLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_pay_type1;
      name = "rlPayType1";
      RelativeLayout rlPayType1 = rootView.findViewById(id);
      if (rlPayType1 == null) {
        break missingId;
      }

      id = R.id.rl_pay_type2;
      name = "rlPayType2";
      RelativeLayout rlPayType2 = rootView.findViewById(id);
      if (rlPayType2 == null) {
        break missingId;
      }

      id = R.id.rl_pay_type3;
      name = "rlPayType3";
      RelativeLayout rlPayType3 = rootView.findViewById(id);
      if (rlPayType3 == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      name = "tvDetail";
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_huifu_pay_type3;
      name = "tvHuifuPayType3";
      TextView tvHuifuPayType3 = rootView.findViewById(id);
      if (tvHuifuPayType3 == null) {
        break missingId;
      }

      id = R.id.tv_huifu_pay_type_ali;
      name = "tvHuifuPayTypeAli";
      TextView tvHuifuPayTypeAli = rootView.findViewById(id);
      if (tvHuifuPayTypeAli == null) {
        break missingId;
      }

      id = R.id.tv_huifu_pay_type_wx;
      name = "tvHuifuPayTypeWx";
      TextView tvHuifuPayTypeWx = rootView.findViewById(id);
      if (tvHuifuPayTypeWx == null) {
        break missingId;
      }

      id = R.id.tv_passage_apply;
      name = "tvPassageApply";
      TextView tvPassageApply = rootView.findViewById(id);
      if (tvPassageApply == null) {
        break missingId;
      }

      id = R.id.tv_passage_name;
      name = "tvPassageName";
      TextView tvPassageName = rootView.findViewById(id);
      if (tvPassageName == null) {
        break missingId;
      }

      id = R.id.tv_passage_pay_type;
      name = "tvPassagePayType";
      TextView tvPassagePayType = rootView.findViewById(id);
      if (tvPassagePayType == null) {
        break missingId;
      }

      id = R.id.tv_passage_remark;
      name = "tvPassageRemark";
      TextView tvPassageRemark = rootView.findViewById(id);
      if (tvPassageRemark == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemPassageHuifuBinding((RelativeLayout) rootView, divider2, divider3, divider4,
          divider5, dividerAlipay1, ivPassage, llRemark, rlDetail, rlPayType1, rlPayType2,
          rlPayType3, tvDetail, tvHuifuPayType3, tvHuifuPayTypeAli, tvHuifuPayTypeWx,
          tvPassageApply, tvPassageName, tvPassagePayType, tvPassageRemark);
    }
    // Only name goes into the message; to find the XML ID, convert the reported field name back to
    // snake case.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
