/*
 * A replacement written for this project (SmartRefreshLayout 1.x is not served): the Material-style
 * refresh header. SmartRefreshLayout is a SwipeRefreshLayout, whose own spinner is that header, so
 * this view draws nothing itself.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
    }
}
