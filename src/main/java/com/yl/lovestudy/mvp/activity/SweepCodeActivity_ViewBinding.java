/*
 * Binds SweepCodeActivity's login and date text views by numeric id at construction, and on unbind
 * nulls them and then unbinds the parent binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SweepCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; it is null after unbind, so a second call to unbind throws
   * IllegalStateException.
   */
  public SweepCodeActivity activity;

  @UiThread public SweepCodeActivity_ViewBinding(SweepCodeActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.tvLogin = Utils.findRequiredViewAsType(source, 2131363955, "field 'tvLogin'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131363887, "field 'tvDate'", TextView.class);
  }

  @Override public void unbind() {
    SweepCodeActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // The fields are cleared before super.unbind, so the parent binding is released last.
    target.tvLogin = null;
    target.tvDate = null;

    super.unbind();
  }
}
