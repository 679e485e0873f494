/*
 * Connects the fragment's view fields and the levelEvaluationItem click to an inflated root view,
 * and clears them again in unbind. The constructor fills each field through
 * findRequiredViewAsType, which throws when the id is missing or has the wrong type. Clicks go
 * through a debouncing listener to onLevelEvaluationItemClicked.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.widget.MessageBottomLayout;
import com.yl.lovestudy.widget.MyScrollView;

public class LevelEvaluationViewPagerFragment_ViewBinding implements Unbinder {
  public LevelEvaluationViewPagerFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View levelEvaluationItemView;

  @UiThread
  public LevelEvaluationViewPagerFragment_ViewBinding(
      final LevelEvaluationViewPagerFragment target, View source) {
    this.target = target;

    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rvAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'rvAudio'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    target.messageBottomLayout = Utils.findRequiredViewAsType(source, R.id.messageBottomLayout, "field 'messageBottomLayout'", MessageBottomLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.levelEvaluationItem, "method 'onLevelEvaluationItemClicked'");
    levelEvaluationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelEvaluationItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelEvaluationViewPagerFragment target = this.target;
    // A second unbind throws. target is cleared first, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTab = null;
    target.scrollView = null;
    target.rvVideo = null;
    target.rvAudio = null;
    target.rv = null;
    target.ll_operate = null;
    target.messageBottomLayout = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    levelEvaluationItemView.setOnClickListener(null);
    levelEvaluationItemView = null;
  }
}
