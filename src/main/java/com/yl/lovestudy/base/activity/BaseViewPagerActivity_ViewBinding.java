/*
 * Extends the base binding to also fill a BaseViewPagerActivity's tab strip, pager and empty view.
 * The tab and pager ids are required, so construction fails if either is missing, while the empty
 * view may be absent.
 */
package com.yl.lovestudy.base.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

public class BaseViewPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BaseViewPagerActivity target;

  @UiThread
  public BaseViewPagerActivity_ViewBinding(BaseViewPagerActivity target, View source) {
    // The parent constructor binds the toolbar and back button first, and the lookups below add to
    // those.
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    BaseViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyView = null;

    // This class's fields are cleared first, then the parent runs its own already-cleared check on
    // its separate target reference.
    super.unbind();
  }
}
