/*
 * A page is loaded into a single WebView with JavaScript and DOM storage switched on. The toolbar
 * title follows each title the page reports. The toolbar back button and the system back key share
 * one path through onBackPressed.
 */
package com.ellanix.happypay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.util.UIUtil;

/**
 * A web page: loads the "url" extra, titled by the page's own title. Back goes back through the
 * page's history, then closes the screen.
 */
public class CommonWebViewActivity extends BaseActivity {
    /**
     * Protected, so subclasses can reach the same WebView after init has set it up.
     */
    protected WebView webView;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_web_view, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again on every page change, so the toolbar always shows the latest page's
                // title.
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            // Routed through onBackPressed so the toolbar arrow and the system back key behave the
            // same way.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first, and only closes the screen when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
