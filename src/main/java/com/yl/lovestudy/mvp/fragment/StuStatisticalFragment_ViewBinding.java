/*
 * Binds StuStatisticalFragment's total, actual and date text views by id when constructed, and in
 * unbind sets them back to null before unbinding the base binding.
 */
package com.yl.lovestudy.mvp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class StuStatisticalFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private StuStatisticalFragment target;

  @UiThread
  public StuStatisticalFragment_ViewBinding(StuStatisticalFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids makes construction throw.
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_totalNumber, "field 'mTotalNumber'", TextView.class);
    target.mActuallyNumber = Utils.findRequiredViewAsType(source, R.id.tv_actuallyNumber, "field 'mActuallyNumber'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    StuStatisticalFragment target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalNumber = null;
    target.mActuallyNumber = null;
    target.mTvDate = null;

    super.unbind();
  }
}
