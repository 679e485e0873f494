/*
 * Binds ProgressActivity's CircleProgress ring by id after the parent binding, and unbind clears
 * it once, throwing if the binding was already cleared.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.progress.CircleProgress;

public class ProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ProgressActivity target;

  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks cp_progress or it is not a CircleProgress.
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'mCircleProgress'", CircleProgress.class);
  }

  @Override
  public void unbind() {
    ProgressActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared first so that a repeat unbind fails on the check above.
      this.target = null;

      target.mCircleProgress = null;

      super.unbind();
    }
  }
}
