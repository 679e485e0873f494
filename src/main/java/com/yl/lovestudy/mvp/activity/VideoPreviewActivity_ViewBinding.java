/*
 * Finds the video view, play button and progress indicator under the given root view (or the
 * activity's window), stores them in the activity's fields, and sends debounced play-button taps
 * to onIvPlayClicked. unbind may run only once: it clears those fields, detaches the click
 * listener, then lets the base class release its own bindings, and a second call throws
 * IllegalStateException.
 */
package com.yl.lovestudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.loading.AVLoadingIndicatorView;

public class VideoPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPreviewActivity target;

  private View ivPlayView;

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    // Uses the window's decor view as the search root, so every lookup below covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onIvPlayClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    // The play view is kept here so unbind can still detach its click listener after the activity
    // field has been cleared.
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayClicked();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvPlay = null;
    target.mProgress = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;

    super.unbind();
  }
}
