package com.yl.lovestudy.mvp.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * What a course page's script may ask of the app (as "android"): to go back.
 */
public class JsBridge {
    private final AgentWeb mAgentWeb;
    private final Activity mActivity;

    public JsBridge(AgentWeb agentWeb, Activity activity) {
        mAgentWeb = agentWeb;
        mActivity = activity;
    }

    /**
     * Back in the page's history, or out of the page when it has none.
     */
    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(() -> {
            if (mAgentWeb.getWebView().canGoBack()) {
                mAgentWeb.getWebView().goBack();
            } else {
                mActivity.finish();
            }
        });
    }
}
