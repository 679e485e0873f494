/*
 * Looks up the three views of FunImageActivity in the inflated layout, stores them in its fields,
 * and clears them again on unbind. The base binding runs first in the constructor and last in
 * unbind, so the base views are bound before these and released after them.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class FunImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FunImageActivity target;

  @UiThread
  public FunImageActivity_ViewBinding(FunImageActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup fail, and the quoted field name
    // appears in the error.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FunImageActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndex = null;
    target.mViewPager = null;
    target.mTvTitle = null;

    super.unbind();
  }
}
