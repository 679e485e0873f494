/*
 * Connects a CrashActivity to its inflated layout. The constructor looks up the details text view
 * and the restart button, stores the text view in the activity and sends restart taps to the
 * activity's handler. unbind reverses this once, clearing the field and the listener before
 * handing over to the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class CrashActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind finds null and throws.
   */
  public CrashActivity activity;

  public View viewRestart;

  @UiThread
  public CrashActivity_ViewBinding(final CrashActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_restart, "method 'onBtnRestartClicked'");
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBtnRestartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CrashActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mTvDetails = null;

    viewRestart.setOnClickListener(null);
    viewRestart = null;

    super.unbind();
  }
}
