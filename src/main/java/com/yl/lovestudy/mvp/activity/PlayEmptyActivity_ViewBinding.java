/*
 * Binds PlayEmptyActivity's player view, typed as TvEmptyPlayer rather than TvVideoPlayer, and
 * clears it in unbind, which throws on a second call.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.TvEmptyPlayer;
import com.yl.lovestudy.R;

public class PlayEmptyActivity_ViewBinding implements Unbinder {
  private PlayEmptyActivity target;

  public PlayEmptyActivity_ViewBinding(PlayEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayEmptyActivity_ViewBinding(PlayEmptyActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'",
            TvEmptyPlayer.class);
  }

  @Override
  public void unbind() {
    PlayEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
