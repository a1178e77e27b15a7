/*
 * A replacement written for this project (SmartRefreshLayout 1.x is not served): the classic
 * load-more footer, a line of text that SmartRefreshLayout keeps up to date with the loading state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int NO_MORE_DATA = 2;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setState(IDLE);
    }

    public void setState(int state) {
        setText(state == LOADING ? "正在加载..." : state == NO_MORE_DATA ? "没有更多数据了" : "上拉加载更多");
    }
}
