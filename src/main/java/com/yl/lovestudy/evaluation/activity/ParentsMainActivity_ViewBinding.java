/*
 * Binds the activity's views and click handlers from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as that root. The two-argument one looks
 * up seven required views by id into the activity's fields, then attaches debouncing click
 * listeners to four more views, keeping each in a field so unbind can detach it. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.TvEmptyPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.widget.EvaluateFontTextView;

public class ParentsMainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the bindings as cleared.
   */
  private ParentsMainActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners.
   */
  private View view7f0b0285;

  private View view7f0b0300;

  private View view7f0b0309;

  private View view7f0b031d;

  public ParentsMainActivity_ViewBinding(ParentsMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentsMainActivity_ViewBinding(final ParentsMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view has the wrong type; the quoted text names the
    // field in the error message.
    target.rv_fiveField = Utils.findRequiredViewAsType(source, R.id.rv_fiveField, "field 'rv_fiveField'", RecyclerView.class);
    target.mTvVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mTvVideoPlayer'", TvEmptyPlayer.class);
    target.iv_videoBg = Utils.findRequiredViewAsType(source, R.id.iv_videoBg, "field 'iv_videoBg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tv_schoolName'", EvaluateFontTextView.class);
    target.iv_schoolIcon = Utils.findRequiredViewAsType(source, R.id.iv_schoolIcon, "field 'iv_schoolIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBackClicked'");
    view7f0b0285 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addEvaluation, "method 'onAddEvaluationClicked'");
    view7f0b0300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddEvaluationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluationIndex, "method 'onEvaluationIndexClicked'");
    view7f0b0309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEvaluationIndexClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_takeShotVideo, "method 'onLongTakeShotVideoClicked'");
    view7f0b031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLongTakeShotVideoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParentsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated call fails at the check above.
    this.target = null;

    target.rv_fiveField = null;
    // The activity checks mTvVideoPlayer for null in its lifecycle methods and start runnable,
    // which may run after this.
    target.mTvVideoPlayer = null;
    target.iv_videoBg = null;
    target.recyclerView = null;
    target.rvVideo = null;
    target.tv_schoolName = null;
    target.iv_schoolIcon = null;

    // Removing each listener drops its reference back to the activity.
    view7f0b0285.setOnClickListener(null);
    view7f0b0285 = null;
    view7f0b0300.setOnClickListener(null);
    view7f0b0300 = null;
    view7f0b0309.setOnClickListener(null);
    view7f0b0309 = null;
    view7f0b031d.setOnClickListener(null);
    view7f0b031d = null;
  }
}
