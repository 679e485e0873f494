/*
 * Binds MyHomeWorkDetailActivity's WebView field to the required view wv_homework when constructed
 * and clears it on unbind, which may run only once before it throws IllegalStateException.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class MyHomeWorkDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyHomeWorkDetailActivity target;

  @UiThread
  public MyHomeWorkDetailActivity_ViewBinding(MyHomeWorkDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_homework, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyHomeWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before super.unbind() releases the base bindings.
    target.mWebView = null;

    super.unbind();
  }
}
