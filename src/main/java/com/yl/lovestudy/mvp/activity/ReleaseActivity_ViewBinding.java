/*
 * Binds ReleaseActivity's title TextView to the web_title view, on top of the base web view
 * bindings, and clears that field again on unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity_ViewBinding;

public class ReleaseActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  public ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no web_title view or it is not a TextView, so binding fails before
    // the activity can use a null title.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    super.unbind();
  }
}
