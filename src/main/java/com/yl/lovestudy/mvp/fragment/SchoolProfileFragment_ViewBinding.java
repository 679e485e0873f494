/*
 * Binds the school profile fragment's web view by ID onto its mWebView field and clears it on
 * unbind, which throws if run twice.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class SchoolProfileFragment_ViewBinding implements Unbinder {
    public SchoolProfileFragment target;

    @UiThread
    public SchoolProfileFragment_ViewBinding(SchoolProfileFragment target, View source) {
        this.target = target;

        // Throws if the layout has no webview ID or if the view with that ID is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
