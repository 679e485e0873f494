/*
 * Binds rvHistory in MeetingHistoryFragment to the rv_history view, failing if that view is
 * missing or is not a TvRecyclerView. unbind clears the field and throws if called twice.
 */
package com.yl.lovestudy.meeting.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;

public class MeetingHistoryFragment_ViewBinding implements Unbinder {
  private MeetingHistoryFragment target;

  public MeetingHistoryFragment_ViewBinding(MeetingHistoryFragment target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
  }
}
