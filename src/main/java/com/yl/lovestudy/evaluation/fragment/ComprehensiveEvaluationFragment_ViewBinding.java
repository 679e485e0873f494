/*
 * Connects ComprehensiveEvaluationFragment to its layout views and click handlers. The constructor
 * looks up each view, assigns the fragment's fields and adds click listeners to both thumbnails.
 * unbind reverses this and may run only once.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

/**
 * 综合评测
 */

public class ComprehensiveEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind; unbind uses that to tell whether the bindings are still live.
   */
  public ComprehensiveEvaluationFragment target;

  /**
   * These views are kept so unbind can remove their click listeners.
   */
  public View spVideoView;
  public View jsVideoView;

  @UiThread
  public ComprehensiveEvaluationFragment_ViewBinding(final ComprehensiveEvaluationFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup fail with an error that names
    // the field.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_sp_video, "field 'mImgSpVideo' and method 'onVideoClicked'");
    target.mImgSpVideo = Utils.castView(view, R.id.img_sp_video, "field 'mImgSpVideo'", ImageView.class);
    spVideoView = view;
    // The debouncing listener collapses rapid repeated taps into a single onVideoClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_js_video, "field 'mImgJsVideo' and method 'onJsVideoClicked'");
    target.mImgJsVideo = Utils.castView(view, R.id.img_js_video, "field 'mImgJsVideo'", ImageView.class);
    jsVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJsVideoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveEvaluationFragment target = this.target;
    // A second unbind call fails here, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvScore = null;
    target.mImgSpVideo = null;
    target.mImgJsVideo = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the old fragment.
    spVideoView.setOnClickListener(null);
    spVideoView = null;
    jsVideoView.setOnClickListener(null);
    jsVideoView = null;
  }
}
