/*
 * Shows the child privacy statement page in an AgentWeb view placed inside webViewContainer.
 * initView hides the back image and calls setupWebView, which builds AgentWeb with the clients
 * declared below, tunes its WebSettings and loads the page from UrlConfig's base URL. The settings
 * are kept in a field because webViewClient toggles network-image blocking on them for each page
 * load. Lifecycle callbacks and key presses are forwarded to AgentWeb, so agentWeb must be set
 * before onPause, onResume, onDestroy or onKeyDown run.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bb.UrlConfig;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.filechooser.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import oc.ChildPrivacyPolicyPresenter;
import oc.ChildPrivacyPolicyView;

import rc.ChildPrivacyPolicyPresenterImpl;

/**
 * @Describe：儿童隐私保护声明 Activity
 */
public class ChildPrivacyPolicyActivity extends BaseActivity<ChildPrivacyPolicyPresenter> implements ChildPrivacyPolicyView {
    /**
     * Bound by a raw numeric id; the binding class looks up the same number.
     */
    @BindView(2131362675)
    public ImageView iv_backImage;
    @BindView(2131364279)
    public RelativeLayout webViewContainer;
    /**
     * Set in setupWebView during initView; every lifecycle override and onKeyDown dereferences it.
     */
    public AgentWeb agentWeb;
    /**
     * Taken from AgentWeb in setupWebView; webViewClient reads it on each page start and finish.
     */
    public WebSettings webSettings;

    @Override
    public int getLayoutId() {
        return 2131559364;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitle("儿童隐私保护声明");
        iv_backImage.setVisibility(View.GONE);

        setupWebView();
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void createPresenter() {
        //初始化P
        presenter = new ChildPrivacyPolicyPresenterImpl(this);
    }

    /**
     * @Describe：初始化web view并加载儿童隐私保护声明页面
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void setupWebView() {
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills the container in both
        // directions.
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webViewContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready();
        // The settings below can only be read once get() has returned the built AgentWeb.
        agentWeb = preAgentWeb.get();
        WebSettings settings = agentWeb.getAgentWebSettings().getWebSettings();
        this.webSettings = settings;

        // With the minimum equal to the default, no text is rendered smaller than 30.
        settings.setDefaultFontSize(30);  //设置默认字体大小
        settings.setMinimumFontSize(30);  //设置最小字体大小
        //以下构建具体配置
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);          //设置此属性，可任意比例缩放。大视图模式
        settings.setJavaScriptEnabled(true);         //设置js可用
        settings.setAllowFileAccess(true);          //设置可以访问文件
        settings.setSupportZoom(true);              //设置支持缩放
        settings.setLoadWithOverviewMode(true);      //缩放至屏幕的大小
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置混合模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // setMediaPlaybackRequiresUserGesture exists only from API 17, which this check matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false); //媒体无需用户手势即可播放
        }
        // The base URL is joined to the path with no separator added, so it has to supply its own
        // trailing slash.
        agentWeb.go(UrlConfig.getBaseUrl() + "uploads/" + "ChildMiuPrivacyRight.htm");
    }

    /**
     * WebViewClient就是协助WebView处理各种通知、请求事件
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Unblocking only after the page finishes lets the text appear before the images load.
            webSettings.setBlockNetworkImage(false);
        }

        @SuppressLint("UsingALog")
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //页面加载时先阻塞网络图片的加载
            webSettings.setBlockNetworkImage(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * WebChromeClient是辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等比较具体
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void onPause() {
        // AgentWeb pauses its WebView before the activity's own pause handling.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first here, then AgentWeb destroys its WebView.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按键先交给AgentWeb处理
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            // AgentWeb gets the first chance at every key; only keys it does not consume reach the
            // default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
