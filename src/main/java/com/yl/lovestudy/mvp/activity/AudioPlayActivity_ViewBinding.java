/*
 * Fills AudioPlayActivity's five view fields by looking up their ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup goes through findRequiredViewAsType, which fails when the id is missing or the view
 * has another type. unbind works once per binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.widget.EvaluateFontTextView;
import com.yl.lovestudy.widget.AlbumCoverView;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioPlayActivity_ViewBinding(AudioPlayActivity target, View source) {
    this.target = target;

    target.mAlbumCoverView = Utils.findRequiredViewAsType(source, R.id.album_cover_view, "field 'mAlbumCoverView'", AlbumCoverView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EvaluateFontTextView.class);
  }

  @Override
  public void unbind() {
    AudioPlayActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumCoverView = null;
    target.sbProgress = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.tvName = null;
  }
}
