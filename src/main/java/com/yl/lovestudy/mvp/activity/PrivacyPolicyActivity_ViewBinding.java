/*
 * Attaches PrivacyPolicyActivity's web view container and back-arrow image by id after the parent
 * binding. unbind nulls both once and throws on a repeat call.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class PrivacyPolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PrivacyPolicyActivity target;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    super(target, source);

    this.target = target;

    // The activity builds its browser inside this container, and a missing or mistyped id throws
    // here.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", RelativeLayout.class);
    target.iv_backImage = Utils.findRequiredViewAsType(source, R.id.iv_backImage, "field 'iv_backImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulled first so the binding stops holding the activity and the guard above catches a
      // second call.
      this.target = null;

      target.webViewContainer = null;
      target.iv_backImage = null;

      super.unbind();
    }
  }
}
