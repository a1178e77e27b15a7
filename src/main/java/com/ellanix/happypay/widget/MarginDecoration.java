package com.ellanix.happypay.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.util.DensityUtils;

/**
 * Leaves a 10dp gap above every item of a vertical list, so the rows stand apart.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarginDecoration(Context context) {
        margin = DensityUtils.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, margin, 0, 0);
    }
}
