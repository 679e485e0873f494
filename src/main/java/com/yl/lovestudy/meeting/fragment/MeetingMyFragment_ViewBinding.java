/*
 * Looks up the own page's views in the inflated layout, stores them in the fragment's fields and
 * forwards clicks on tv_addFriend to onAddFriendClicked; unbind clears the fields and the
 * listener.
 */
package com.yl.lovestudy.meeting.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

/**
 * Binds the own page's views into the fragment's fields and wires the add-friend click.
 */
public class MeetingMyFragment_ViewBinding implements Unbinder {
  private MeetingMyFragment target;

  private View tvAddFriendView;

  public MeetingMyFragment_ViewBinding(final MeetingMyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_addFriend, "method 'onAddFriendClicked'");
    tvAddFriendView = view;
    // The debouncing listener drops a click that follows right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFriendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingMyFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.rvMessage = null;

    tvAddFriendView.setOnClickListener(null);
    tvAddFriendView = null;
  }
}
