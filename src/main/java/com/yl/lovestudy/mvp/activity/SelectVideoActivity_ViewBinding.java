/*
 * Connects SelectVideoActivity's video player controls and list to its fields and routes taps on
 * the play/pause icon to onIvPlayPauseClicked. The constructor resolves each view from source and
 * throws if an id is missing from the layout or has the wrong type. unbind nulls every bound
 * field, detaches the single listener and may run only once.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which marks the bindings as cleared for a second call.
   */
  public SelectVideoActivity target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  public View viewPlayPause;

  @UiThread
  public SelectVideoActivity_ViewBinding(final SelectVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    // iv_play_pause fills mIvPlayPause and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'mIvPlayPause' and method 'onIvPlayPauseClicked'");
    target.mIvPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'mIvPlayPause'", ImageView.class);
    viewPlayPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayPauseClicked();
      }
    });
    // The time labels, seek bar and list are only assigned to fields; none of them gets a
    // listener.
    target.mTvTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_time_current, "field 'mTvTimeCurrent'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'mTvTimeTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectVideoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvPlayPause = null;
    target.mTvTimeCurrent = null;
    target.mSeekbar = null;
    target.mTvTimeTotal = null;
    target.mRecyclerView = null;

    // The listener captures target, so detaching it lets the activity be released.
    viewPlayPause.setOnClickListener(null);
    viewPlayPause = null;

    super.unbind();
  }
}
