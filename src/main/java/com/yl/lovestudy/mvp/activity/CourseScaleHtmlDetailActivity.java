/*
 * Shows a web page from the "String1" intent extra in an AgentWeb view placed inside a container,
 * and exposes a JavaScript bridge to the page as "android". Key presses go to the page first. The
 * web view's pause, resume and destroy follow the screen's lifecycle. The presenter is built from
 * the intent and detached when the screen ends.
 */
package com.yl.lovestudy.mvp.activity;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.yl.lovestudy.base.activity.CommonActivity;

import com.yl.lovestudy.mvp.contract.WebDetailPresenter;
import com.yl.lovestudy.mvp.contract.WebDetailView;

import com.yl.lovestudy.mvp.presenter.WebDetailPresenterImpl;

import org.greenrobot.eventbus.EventBus;

import com.yl.lovestudy.mvp.web.JsBridge;

public class CourseScaleHtmlDetailActivity extends CommonActivity<WebDetailPresenter> implements WebDetailView {

    @BindView(R.id.container)
    public LinearLayout mLLContainer;

    public AgentWeb agentWeb;
    public String url;

    @Override
    public void createPresenter() {
        mPresenter = new WebDetailPresenterImpl(this, getIntent());

    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return 2131558480;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Must be read before the builder chain, which loads it with go as its last step.
        url = getIntent().getStringExtra("String1");
        // The web view is placed inside mLLContainer and fills it.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mLLContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(com.just.agentweb.filechooser.R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);

        //对jsb进行交互处理
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, this));

    }


    /**
     * Field initializers run when the object is built, so this client and webChromeClient exist
     * before initView passes them to the builder. Their overrides add nothing yet.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Keeps the base handling of link loads.
            return super.shouldOverrideUrlLoading(view, request);
        }

    };


    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {


        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);


        }


    };


    @Override
    public void onDestroy() {
        // The web view is destroyed first. Then the presenter is detached, views unbound and the
        // event registration dropped, before the base screen's own end.
        agentWeb.getWebLifeCycle().onDestroy();
        mDestroy = true;
        mPresenter.detachView();
        // mUnbinder is nulled after unbinding, so no later path unbinds it again.
        Unbinder unbinder = this.mUnbinder;
        if (unbinder != null) {
            unbinder.unbind();
            mUnbinder = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 按键先交给网页处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returns true when the page consumed the key; otherwise the normal handling runs.
        if (agentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        // The web view pauses before the screen does, and in onResume it resumes before the screen
        // as well.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

}
