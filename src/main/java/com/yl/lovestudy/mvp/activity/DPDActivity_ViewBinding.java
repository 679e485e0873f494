/*
 * Looks up the tab layout and view pager in the source view and assigns them to the DPDActivity
 * fields. unbind clears those fields and then delegates to the base binding. Because the stored
 * activity reference is already null after the first unbind, a second call throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class DPDActivity_ViewBinding extends BaseActivity_ViewBinding {
  public DPDActivity activity;

  @UiThread
  public DPDActivity_ViewBinding(DPDActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type.
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DPDActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mTabLayout = null;
    activity.mViewPager = null;

    super.unbind();
  }
}
