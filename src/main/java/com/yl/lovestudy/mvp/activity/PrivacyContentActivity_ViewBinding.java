/*
 * Runs the base web-view binding first and then looks up the root layout; unbind clears its own
 * field before handing over to the base.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity_ViewBinding;

/**
 * Binds the privacy text screen: its root, besides the web view its base binds.
 */
public class PrivacyContentActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private PrivacyContentActivity target;

  @UiThread
  public PrivacyContentActivity_ViewBinding(PrivacyContentActivity target, View source) {
    super(target, source);
    this.target = target;
    // Butter Knife's required lookup throws if no view has this id or the view is of another type.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyContentActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.llRoot = null;
    super.unbind();
  }
}
