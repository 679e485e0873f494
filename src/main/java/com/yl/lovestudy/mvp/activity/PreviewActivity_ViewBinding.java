/*
 * Binds PreviewActivity's ViewPager2 from the inflated layout after the parent binding, and unbind
 * clears it once, throwing if called again.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class PreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view_pager or it is not a ViewPager2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Dropping the target first makes any later unbind call hit the exception above.
      this.target = null;

      target.mViewPager = null;

      super.unbind();
    }
  }
}
