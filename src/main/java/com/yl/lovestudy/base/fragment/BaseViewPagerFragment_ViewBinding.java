package com.yl.lovestudy.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

/**
 * Connects BaseViewPagerFragment's tab layout, pager and optional empty view to the views under a
 * given root, and clears those fields again on unbind. The tab layout and pager are looked up as
 * required views, while the empty view is optional and may be left null.
 */
public class BaseViewPagerFragment_ViewBinding implements Unbinder {
  public BaseViewPagerFragment target;

  @UiThread
  public BaseViewPagerFragment_ViewBinding(BaseViewPagerFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewPagerFragment target = this.target;
    // A second unbind fails with this exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyView = null;
  }
}
