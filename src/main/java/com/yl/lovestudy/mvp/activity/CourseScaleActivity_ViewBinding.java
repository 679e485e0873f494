/*
 * Binds the video player view into CourseScaleActivity after the parent binding fills the base
 * fields, and clears it on unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.InteractionVideo;

public class CourseScaleActivity_ViewBinding extends CourseScaleHtmlActivity_ViewBinding {
  public CourseScaleActivity target;

  @UiThread
  public CourseScaleActivity_ViewBinding(CourseScaleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks video_item_player or if that view is not an InteractionVideo.
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", InteractionVideo.class);
  }

  @Override
  public void unbind() {
    CourseScaleActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoItemPlayer = null;

    super.unbind();
  }
}
