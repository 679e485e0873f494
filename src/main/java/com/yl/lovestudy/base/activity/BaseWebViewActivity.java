package com.yl.lovestudy.base.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A screen around a web page (the layout's optional R.id.web): pages open inside it, back goes back
 * in its history first.
 */
public abstract class BaseWebViewActivity<P extends APresenter> extends BaseActivity<P> {
    public WebView mWebView;

    /**
     * A title bar over the page; screens with more views give their own layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_with_title;
    }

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
     * Shows an HTML text (a content's body) in the page.
     */
    public void loadContent(String html) {
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(Constant.getBaseUrl(), html == null ? "" : html, "text/html", "utf-8", null);
        }
    }

    /**
     * Opens an address in the page; one without a host is taken from the app's server.
     */
    public void loadUrl(String url) {
        if (mWebView != null && url != null) {
            mWebView.loadUrl(url.startsWith("http") ? url : Constant.getBaseUrl() + url);
        }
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
