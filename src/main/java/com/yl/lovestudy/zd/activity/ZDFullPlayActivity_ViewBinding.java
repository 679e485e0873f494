/*
 * Binds ZDFullPlayActivity's gsyVideoPlayer field to the gsy_video_player view and fails if that
 * view is missing or is not a GeneralVideo. unbind clears the field once and throws if it is
 * called again.
 */
package com.yl.lovestudy.zd.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ZDFullPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ZDFullPlayActivity target;

  @UiThread
  public ZDFullPlayActivity_ViewBinding(ZDFullPlayActivity target, View source) {
    super(target, source);

    // unbind checks this stored target to detect a second call.
    this.target = target;

    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'", GeneralVideo.class);
  }

  @Override
  public void unbind() {
    ZDFullPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;

    super.unbind();
  }
}
