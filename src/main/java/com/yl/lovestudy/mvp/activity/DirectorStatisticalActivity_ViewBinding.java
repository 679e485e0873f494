/*
 * Binds the back icon of DirectorStatisticalActivity after the BaseViewPagerActivity binding's
 * constructor has run. It stores the ImageView in toolbarIvBack and forwards debounced clicks to
 * onViewClicked. unbind clears the activity field, detaches the listener, drops the kept view and
 * then runs the base unbind. Calling it twice throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity_ViewBinding;

public class DirectorStatisticalActivity_ViewBinding
  extends BaseViewPagerActivity_ViewBinding {
  public DirectorStatisticalActivity activity;

  /**
   * Kept only so unbind can detach the listener that holds the activity.
   */
  public View viewBack;

  @UiThread
  public DirectorStatisticalActivity_ViewBinding(final DirectorStatisticalActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'toolbarIvBack' and method 'onViewClicked'");
    activity.toolbarIvBack = Utils.castView(view, R.id.iv_back, "field 'toolbarIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DirectorStatisticalActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbarIvBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
