package com.yl.lovestudy.base.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A page showing a web view (its binding gives mWebView): scripts on, links open in it.
 */
public abstract class BaseWebViewFragment<P extends APresenter> extends BaseFragment<P> {

    public WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_web_view;
    }

    @Override
    protected void initUI() {
        super.initUI();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
