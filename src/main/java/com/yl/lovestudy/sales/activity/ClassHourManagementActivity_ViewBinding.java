/*
 * Binds the class-hour list screen's views to the activity fields and wires three clicks, the
 * search icon, the zero-hour label and the sort label, each sent to its activity method through a
 * debouncing listener. The three clickable views are also kept in fields so unbind can detach
 * their listeners after the activity's fields are nulled. unbind may run only once; the base
 * binding is set up first in the constructor and torn down last.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ClassHourManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ClassHourManagementActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity's own field for this view is nulled
   * separately.
   */
  public View viewSearch;

  public View viewSelectZeroClassHour;

  public View viewClassHourSort;

  @UiThread
  public ClassHourManagementActivity_ViewBinding(final ClassHourManagementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views are found as a plain View first and then cast for the field, so the same
    // reference can take the listener and be saved here.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    // The debouncing listener drops taps that come too soon after an accepted one, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_zero_class_hour, "field 'tvSelectZeroClassHour' and method 'onSelectZeroClassHourClicked'");
    target.tvSelectZeroClassHour = Utils.castView(view, R.id.tv_select_zero_class_hour, "field 'tvSelectZeroClassHour'", TextView.class);
    viewSelectZeroClassHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectZeroClassHourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_hour_sort, "field 'tvClassHourSort' and method 'onSortClassHourClicked'");
    target.tvClassHourSort = Utils.castView(view, R.id.tv_class_hour_sort, "field 'tvClassHourSort'", TextView.class);
    viewClassHourSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClassHourClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassHourManagementActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.tvSelectZeroClassHour = null;
    target.tvClassHourSort = null;

    // Each listener holds the activity through its captured target, so removing them is what lets
    // these views stop referencing it.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSelectZeroClassHour.setOnClickListener(null);
    viewSelectZeroClassHour = null;
    viewClassHourSort.setOnClickListener(null);
    viewClassHourSort = null;

    super.unbind();
  }
}
