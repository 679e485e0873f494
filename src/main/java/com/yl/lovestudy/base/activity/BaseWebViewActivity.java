package com.yl.lovestudy.base.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A screen around a web page (the layout's optional R.id.web): pages open inside it, back goes back
 * in its history first.
 */
public abstract class BaseWebViewActivity<P extends APresenter> extends BaseActivity<P> {
    protected WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initUI() {
        super.initUI();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
        }
    }

    /**
     * Shows a piece of HTML; its relative addresses are on the app's server.
     */
    public void loadContent(String html) {
        mWebView.loadDataWithBaseURL(Constant.getBaseUrl(), html, "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
