/*
 * Connects ExpendCourseHourRecordActivity's three annotated fields and its back-icon click handler
 * to views in its layout. The constructor assigns the typed views and attaches a
 * DebouncingOnClickListener to iv_back that calls onIvBackClicked. unbind clears the fields,
 * detaches that listener and drops the view reference, then defers to the base binding.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;

public class ExpendCourseHourRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ExpendCourseHourRecordActivity target;

  /**
   * iv_back has no field in the activity; it is kept here only so unbind can remove its listener.
   */
  public View ivBackView;

  @UiThread
  public ExpendCourseHourRecordActivity_ViewBinding(ExpendCourseHourRecordActivity target,
      View view) {
    super(target, view);
    this.target = target;

    target.mRvRanking = Utils.findRequiredViewAsType(view, R.id.mRvRanking, "field 'mRvRanking'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(view, R.id.mEmptyView, "field 'mEmptyView'", EmptyView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(view, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
    // The description string names the method instead of a field, so a missing iv_back is reported
    // as a method binding failure.
    view = Utils.findRequiredView(view, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpendCourseHourRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.mRvRanking = null;
    target.mEmptyView = null;
    target.tvMainTitle = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
