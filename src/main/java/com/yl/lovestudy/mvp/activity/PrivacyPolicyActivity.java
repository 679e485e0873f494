/*
 * Displays the privacy-policy page from the server's uploads folder in an AgentWeb browser
 * embedded in this screen. initView builds the browser inside webViewContainer with the client
 * callbacks held as fields, tunes its WebSettings and starts loading. The page-load callbacks then
 * use the stored webSettings to hold network images back until the page finishes. Pause, resume,
 * destroy and key presses are passed to AgentWeb, which initView must have created first. The
 * presenter is created, but none of its methods are called here.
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

import config.UrlConfig;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.filechooser.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import contract.ChildPrivacyPolicyPresenter;
import contract.ChildPrivacyPolicyView;

import impl.ChildPrivacyPolicyPresenterImpl;

/**
 * 描述: 隐私权限界面
 */

public class PrivacyPolicyActivity extends BaseActivity<ChildPrivacyPolicyPresenter> implements ChildPrivacyPolicyView {

    @BindView(com.yl.lovestudy.R.id.webViewContainer)
    public RelativeLayout webViewContainer;

    @BindView(com.yl.lovestudy.R.id.iv_backImage)
    public ImageView iv_backImage;

    /**
     * Set in initAgentWeb and read by every lifecycle and key handler below.
     */
    public AgentWeb agentWeb;

    /**
     * Kept so that the page callbacks toggle image loading on the same settings object the browser
     * uses.
     */
    public WebSettings webSettings;

    /**网页标题回调*/
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only defers to the default; the received title is not shown.
            super.onReceivedTitle(view, title);
        }
    };

    /**页面加载回调*/
    public WebViewClient webViewClient = new WebViewClient() {

        // Paired with onPageFinished, which lifts the block again; super is not called here.
        @SuppressLint("UsingALog")
        @Override
        public void onPageStarted(WebView view, String setUrl, Bitmap favicon) {
            //加载时先阻止网络图片
            webSettings.setBlockNetworkImage(true);
        }

        @Override
        public void onPageFinished(WebView view, String setUrl) {
            super.onPageFinished(view, setUrl);
            //开放网络图片加载！
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers entirely to AgentWeb's default handling.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    @Override
    public int getLayoutId() {
        return com.yl.lovestudy.R.layout.activity_privacy_policy;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void initPresenter() {
        presenter = new ChildPrivacyPolicyPresenterImpl(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitle("隐私权限");
        // The back arrow from the layout is hidden on this screen.
        iv_backImage.setVisibility(View.GONE);
        initAgentWeb();
    }

    /**
     * Creates the embedded browser, then adjusts its settings before go, so the first request
     * already uses them.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void initAgentWeb() {
        // 获取WebView
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webViewContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的scheme
                .createAgentWeb()
                .ready();
        // get returns the AgentWeb instance, while preAgentWeb is kept for the final go call.
        agentWeb = preAgentWeb.get();
        //得到WebSettings
        webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        //字体大小
        webSettings.setDefaultFontSize(30);
        // Default and minimum are both 30, so no text renders below size 30.
        webSettings.setMinimumFontSize(30);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //文件权限开启
        webSettings.setAllowFileAccess(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //缩小内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the version check; false
        // lets media play without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        //开始加载
        preAgentWeb.go(UrlConfig.getBaseUrl() + "uploads/MiuPrivacyRight.htm");
    }

    @Override
    public void onPause() {
        // AgentWeb is paused before the activity's own onPause and resumed before its onResume.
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
        // The web view is destroyed after the activity's own teardown.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that AgentWeb handles are consumed here; the rest reach the default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
