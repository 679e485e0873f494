/*
 * Binds MeetingMainActivity's views in the ButterKnife style. The constructor looks up three
 * required views in the source view, assigns them to the activity's fields and routes ll_search
 * clicks to onSearchClicked. unbind nulls those fields and detaches the click listener, and a
 * second unbind throws IllegalStateException.
 */
package com.yl.lovestudy.meeting.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.FocusKeepRecyclerView;
import com.yl.lovestudy.widget.ScaleConstraintLayout;

public class MeetingMainActivity_ViewBinding implements Unbinder {
  private MeetingMainActivity target;

  private View llSearchView;

  public MeetingMainActivity_ViewBinding(MeetingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingMainActivity_ViewBinding(final MeetingMainActivity target, View source) {
    this.target = target;

    target.mRvNode = Utils.findRequiredViewAsType(source, R.id.rv_node, "field 'mRvNode'", FocusKeepRecyclerView.class);
    // The search view is kept in llSearchView so unbind can remove its click listener.
    View view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLLSearch' and method 'onSearchClicked'");
    target.mLLSearch = Utils.castView(view, R.id.ll_search, "field 'mLLSearch'", ScaleConstraintLayout.class);
    llSearchView = view;
    // The debouncing listener collapses rapid repeated clicks into one onSearchClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind call fails the check above.
    this.target = null;

    target.mRvNode = null;
    target.mLLSearch = null;
    target.llRoot = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
