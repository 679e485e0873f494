/*
 * Wires AudioPlayActivity's cover, seek bar, two time labels and play-status image to their views
 * in the layout, and clears them again. The constructor looks up each view by id in the source
 * view and fails if one is missing or has the wrong type. unbind nulls the same fields before
 * handing over to the base binding.
 */
package com.yl.lovestudy.zd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.AlbumCoverView;

public class AudioPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AudioPlayActivity target;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAlbumCoverView = Utils.findRequiredViewAsType(source, R.id.ci_cover_image, "field 'mAlbumCoverView'", AlbumCoverView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_process, "field 'sbProgress'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlayStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioPlayActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumCoverView = null;
    target.sbProgress = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.ivPlayStatus = null;

    super.unbind();
  }
}
