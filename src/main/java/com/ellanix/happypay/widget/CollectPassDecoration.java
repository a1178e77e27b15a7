/*
 * Draws thin separators between RecyclerView items. getItemOffsets reserves one pixel after each
 * item except the last adapter position, and onDraw paints a grey rect into that gap for each
 * visible child. Both methods must use the same test for the last item.
 */
package com.ellanix.happypay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px grey line after every item but the last: under it for a VERTICAL list, to its right for a
 * HORIZONTAL one.
 */
public class CollectPassDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * Raw pixels, not dp, so the line stays one pixel wide at every density.
     */
    private final int dividerSize = 1;
    private final Paint paint = new Paint();

    public CollectPassDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The last item gets no gap, so nothing is left after the list's end; in a list of 5
        // items, position 4 is last.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            if (orientation == RecyclerView.VERTICAL) {
                // The reserved gap begins at child.getBottom(), so the line fills it from top to
                // top + 1; its left and right ends follow the parent's padding.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
