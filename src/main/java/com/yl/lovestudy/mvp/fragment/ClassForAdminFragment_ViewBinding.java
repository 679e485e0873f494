/*
 * Binds ClassForAdminFragment's title TextView after the base pager bindings. unbind clears that
 * field before the base unbind, and a second unbind throws IllegalStateException because target is
 * nulled on the first call.
 */
package com.yl.lovestudy.mvp.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseViewPagerFragment_ViewBinding;

public class ClassForAdminFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  private ClassForAdminFragment target;

  @UiThread
  public ClassForAdminFragment_ViewBinding(ClassForAdminFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no tv_title view or it is not a TextView, naming the field in the
    // message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassForAdminFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    super.unbind();
  }
}
