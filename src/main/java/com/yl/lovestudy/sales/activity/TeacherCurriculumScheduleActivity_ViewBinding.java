/*
 * Binds the course-schedule screen's calendar pager, month arrows, title texts, add button and
 * course list into the activity's fields. Debounced listeners send clicks on the next arrow, add
 * button and previous arrow to the activity's handlers. unbind undoes this once: it nulls the
 * fields, removes the three listeners and calls the base unbind, and a second call throws.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.calendar.view.MonthPager;

public class TeacherCurriculumScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherCurriculumScheduleActivity target;

  /**
   * The three clickable views are kept here, separate from the activity fields, so unbind can
   * still remove their listeners after those fields are nulled.
   */
  public View nextView;

  public View fabView;

  public View proView;

  @UiThread
  public TeacherCurriculumScheduleActivity_ViewBinding(TeacherCurriculumScheduleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", MonthPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mIvNext, "field 'mIvNext' and method 'onMIvNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.mIvNext, "field 'mIvNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvNextClicked();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onAddCurriculumScheduleClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCurriculumScheduleClicked();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The layout id rvCourse is bound to the field named rvSubscribeCourse.
    target.rvSubscribeCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvSubscribeCourse'", SwipeRecyclerView.class);
    // The previous arrow is bound only for its click, so it is stored only in proView.
    view = Utils.findRequiredView(source, R.id.mIvPro, "method 'onMIvProClicked'");
    proView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherCurriculumScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails on the check above.
    this.target = null;

    target.mCalendarView = null;
    target.mIvNext = null;
    target.mTvTime = null;
    target.fab = null;
    target.tvDate = null;
    target.rvSubscribeCourse = null;

    nextView.setOnClickListener(null);
    nextView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    proView.setOnClickListener(null);
    proView = null;

    // The base binding is released after this subclass's views.
    super.unbind();
  }
}
