/*
 * Opens the web address passed in the "String1" extra in a WebView built in code, with JavaScript
 * and DOM storage on and links kept inside the view. Back steps through page history before
 * leaving the screen.
 */
package com.yl.lovestudy.zd.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;

/**
 * Shows a content provider's web page (the "String1" extra) full screen.
 */
public class ZdWebFullActivity extends BaseActivity {
    protected LinearLayout webViewContainer;
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zd_web_full;
    }

    @Override
    protected void initMVP() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // -1 by -1 is MATCH_PARENT in both directions, so the page fills the container.
        webViewContainer.addView(mWebView, new LinearLayout.LayoutParams(-1, -1));
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("String1"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached from the container before destroy, so it is not torn down while
        // still attached.
        webViewContainer.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
