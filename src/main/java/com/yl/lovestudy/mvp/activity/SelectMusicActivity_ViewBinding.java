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

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

/**
 * Binds SelectMusicActivity's player controls and grid for ButterKnife on top of the BaseActivity
 * bindings. The constructor looks up six required views by id and stores them in the activity's
 * fields. The play/pause image also gets a debounced click listener that calls
 * onIvPlayPauseClicked. unbind() nulls those fields, detaches that listener and then lets the base
 * class clear its own bindings. A second unbind() throws because the activity reference has
 * already been cleared.
 */
public class SelectMusicActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectMusicActivity activity;

  /**
   * Kept so unbind() can remove the click listener from the play/pause view.
   */
  public View playPauseView;

  @UiThread
  public SelectMusicActivity_ViewBinding(final SelectMusicActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
    View view;
    // Found once and used twice: cast into the activity's ImageView field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.mIvPlayPause, "field 'mIvPlayPause' and method 'onIvPlayPauseClicked'");
    activity.mIvPlayPause = Utils.castView(view, R.id.mIvPlayPause, "field 'mIvPlayPause'", ImageView.class);
    playPauseView = view;
    // The debouncing listener keeps a burst of rapid taps from toggling playback several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onIvPlayPauseClicked();
      }
    });
    activity.mTvTimeCurrent = Utils.findRequiredViewAsType(source, R.id.mTvTimeCurrent, "field 'mTvTimeCurrent'", TextView.class);
    activity.mSeekbar = Utils.findRequiredViewAsType(source, R.id.mSeekbar, "field 'mSeekbar'", SeekBar.class);
    activity.mTvTimeTotal = Utils.findRequiredViewAsType(source, R.id.mTvTimeTotal, "field 'mTvTimeTotal'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMusicActivity activity = this.activity;
    // This null check stops a second unbind() before it reaches the views that were already
    // cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mVideoView = null;
    activity.mIvPlayPause = null;
    activity.mTvTimeCurrent = null;
    activity.mSeekbar = null;
    activity.mTvTimeTotal = null;
    activity.mRecyclerView = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // listener.
    playPauseView.setOnClickListener(null);
    playPauseView = null;

    super.unbind();
  }
}
