/*
 * Binds the item_cash_record layout, a LinearLayout root with six required text views, to typed
 * final fields. inflate builds the tree and hands it to bind. bind finds every child by id in a
 * fixed order and either constructs the binding or throws, naming the first view it could not
 * find. Instances do not change after construction, and getRoot returns the LinearLayout that
 * holds everything.
 */
package com.ellanix.happypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

public final class ItemCashRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActualAmount;

    @NonNull
    public final TextView tvCashAmount;

    @NonNull
    public final TextView tvCashDate;

    @NonNull
    public final TextView tvCashFailRemark;

    @NonNull
    public final TextView tvCashStatus;

    @NonNull
    public final TextView tvServiceAmount;

    /**
     * Private; bind is its only caller and passes it only non-null views.
     */
    private ItemCashRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActualAmount,
            @NonNull TextView tvCashAmount, @NonNull TextView tvCashDate, @NonNull TextView tvCashFailRemark,
            @NonNull TextView tvCashStatus, @NonNull TextView tvServiceAmount) {
        this.rootView = rootView;
        this.tvActualAmount = tvActualAmount;
        this.tvCashAmount = tvCashAmount;
        this.tvCashDate = tvCashDate;
        this.tvCashFailRemark = tvCashFailRemark;
        this.tvCashStatus = tvCashStatus;
        this.tvServiceAmount = tvServiceAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root's layout parameters come from
        // no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach because it would then return the parent rather than
        // this layout's root. If attachment is requested, it is done on the next lines with the
        // same effect.
        View root = inflater.inflate(R.layout.item_cash_record, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCashRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        // With tv_cash_date and tv_service_amount both absent, the message reads "Missing required
        // view with ID: tvCashDate", because tv_cash_date is looked up first.
        missingId: {
            missingId = "tvActualAmount";
            TextView tvActualAmount = rootView.findViewById(R.id.tv_actual_amount);
            if (tvActualAmount == null) {
                break missingId;
            }

            missingId = "tvCashAmount";
            TextView tvCashAmount = rootView.findViewById(R.id.tv_cash_amount);
            if (tvCashAmount == null) {
                break missingId;
            }

            missingId = "tvCashDate";
            TextView tvCashDate = rootView.findViewById(R.id.tv_cash_date);
            if (tvCashDate == null) {
                break missingId;
            }

            missingId = "tvCashFailRemark";
            TextView tvCashFailRemark = rootView.findViewById(R.id.tv_cash_fail_remark);
            if (tvCashFailRemark == null) {
                break missingId;
            }

            missingId = "tvCashStatus";
            TextView tvCashStatus = rootView.findViewById(R.id.tv_cash_status);
            if (tvCashStatus == null) {
                break missingId;
            }

            missingId = "tvServiceAmount";
            TextView tvServiceAmount = rootView.findViewById(R.id.tv_service_amount);
            if (tvServiceAmount == null) {
                break missingId;
            }

            return new ItemCashRecordBinding((LinearLayout) rootView, tvActualAmount, tvCashAmount, tvCashDate,
                    tvCashFailRemark, tvCashStatus, tvServiceAmount);
        }
        // The message uses the field name, not the resource name, for example "tvCashFailRemark"
        // for tv_cash_fail_remark.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
