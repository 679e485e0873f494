/*
 * Binds MeetingFriendFragment's grid and group-operation bar by id, and wires the start and cancel
 * group buttons to onStartVideoGroup and onCancelVideoGroup. The constructor does all the lookups
 * and listener setup. unbind undoes them, nulling the fragment's views and the listeners, and may
 * run only once.
 */
package com.yl.lovestudy.meeting.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class MeetingFriendFragment_ViewBinding implements Unbinder {
  private MeetingFriendFragment target;

  private View viewStartGroup;

  private View viewCancelGroup;

  public MeetingFriendFragment_ViewBinding(final MeetingFriendFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent or the view has the wrong type. The
    // quoted text names the field or method in that error.
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.llGroupOperate = Utils.findRequiredViewAsType(source, R.id.ll_groupOperate, "field 'llGroupOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_startGroup, "method 'onStartVideoGroup'");
    viewStartGroup = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a quick
    // double tap runs onStartVideoGroup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartVideoGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelGroup, "method 'onCancelVideoGroup'");
    viewCancelGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelVideoGroup();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingFriendFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriend = null;
    target.llGroupOperate = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    viewStartGroup.setOnClickListener(null);
    viewStartGroup = null;
    viewCancelGroup.setOnClickListener(null);
    viewCancelGroup = null;
  }
}
