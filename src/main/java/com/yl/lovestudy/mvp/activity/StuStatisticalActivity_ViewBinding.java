/*
 * Binds the four summary and header views of StuStatisticalActivity on top of the base list
 * bindings and clears them on unbind, without installing any click listeners.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class StuStatisticalActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Nulled in unbind, so a null value means the binding was already released.
   */
  public StuStatisticalActivity target;

  @UiThread
  public StuStatisticalActivity_ViewBinding(StuStatisticalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mStatisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_statistics_info, "field 'mStatisticsInfo'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLayTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'mLayTop'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StuStatisticalActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatisticsInfo = null;
    target.mTvDate = null;
    target.mLayTop = null;
    target.mRootView = null;

    super.unbind();
  }
}
