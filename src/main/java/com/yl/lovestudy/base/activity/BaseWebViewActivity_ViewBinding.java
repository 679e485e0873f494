/*
 * Binds a BaseWebViewActivity's web view (id web) after the base binding has run. The view is
 * optional, so a layout without it leaves mWebView null. unbind clears the field and then lets the
 * base binding clear its own fields; a second unbind throws IllegalStateException.
 */
package com.yl.lovestudy.base.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class BaseWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // Searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mWebView = Utils.findOptionalViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
