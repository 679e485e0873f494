/*
 * Binds and releases the three child views of a MonitorManagerAdapter.VH. The constructor looks
 * each view up by id in the inflated row and stores it in the holder's fields, and unbind clears
 * them again; each binding can be unbound only once.
 */
package com.yl.lovestudy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class MonitorManagerAdapter$VH_ViewBinding implements Unbinder {
  private MonitorManagerAdapter.VH target;

  @UiThread
  public MonitorManagerAdapter$VH_ViewBinding(MonitorManagerAdapter.VH target, View source) {
    this.target = target;

    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorManagerAdapter.VH target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumbnail = null;
    target.mIvSwitch = null;
    target.mTvLocation = null;
  }
}
