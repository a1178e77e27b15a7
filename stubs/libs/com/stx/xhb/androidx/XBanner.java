/*
 * A replacement written for this project (no registry serves XBanner), written from HomeFragment's
 * calls: loadImage(adapter) then setBannerData(items). It holds one ImageView per item, lets the
 * adapter load each one (loadBanner(banner, item, imageView, position)) and shows them in turn, the
 * next one every five seconds while the banner is attached to a window.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final long INTERVAL_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    private XBannerAdapter adapter;
    private int current;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % pages.size());
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        handler.removeCallbacks(advance);
        removeAllViews();
        pages.clear();
        for (int i = 0; i < data.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            if (adapter != null) {
                adapter.loadBanner(this, data.get(i), page, i);
            }
        }
        showPage(0);
        startTurning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private void startTurning() {
        handler.removeCallbacks(advance);
        if (pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(advance, INTERVAL_MS);
        }
    }

    /** The hidden pages stay laid out (INVISIBLE), so an image loader can size them. */
    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
    }
}
