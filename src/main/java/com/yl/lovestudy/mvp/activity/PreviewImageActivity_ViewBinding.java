/*
 * Looks up PreviewImageActivity's index label, ViewPager and title label by id and stores them on
 * the activity, on top of what the parent binding sets. unbind reverses this once; a second call
 * throws because target is already null.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class PreviewImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if its id is missing or the view has another type, so a mismatched
    // layout breaks here rather than later.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.mTvIndex = null;
      target.mViewPager = null;
      target.mTvTitle = null;

      super.unbind();
    }
  }
}
