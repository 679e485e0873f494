/*
 * Connects the fragment's five view fields to the views with matching ids inside the given source
 * view, cast to the expected types: the scroll view, three RecyclerViews and the message bar.
 * unbind sets all five back to null and drops the target, and it may run only once.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.widget.MessageBottomLayout;
import com.yl.lovestudy.widget.MyScrollView;

public class AddLevelEvaluationFragment_ViewBinding implements Unbinder {
  public AddLevelEvaluationFragment target;

  @UiThread
  public AddLevelEvaluationFragment_ViewBinding(AddLevelEvaluationFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the quoted field name appears in
    // the error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rvAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'rvAudio'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.messageBottomLayout = Utils.findRequiredViewAsType(source, R.id.message_bottom, "field 'messageBottomLayout'", MessageBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLevelEvaluationFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.rvVideo = null;
    target.rvAudio = null;
    target.rv = null;
    target.messageBottomLayout = null;
  }
}
