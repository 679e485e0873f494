/*
 * Connects the views of the course detail layout to the activity's public view fields, after the
 * base class has bound its own. The constructor looks up each id in source and assigns it to the
 * matching field on target. unbind sets every field and the stored target to null and then lets
 * the base class unbind, so a second call on the same binding throws.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class CourseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  public CourseDetailActivity target;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    // The base class binds its own views before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the given type, and the description text names
    // the field if the lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubscribePeople = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_people, "field 'tvSubscribePeople'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvConsumeClassHours = Utils.findRequiredViewAsType(source, R.id.tv_consume_class_hours, "field 'tvConsumeClassHours'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
    target.llStudent = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    target.tvSureOpenCourse = Utils.findRequiredViewAsType(source, R.id.tv_sure_open_course, "field 'tvSureOpenCourse'", TextView.class);
    target.tvCancelOpenCourse = Utils.findRequiredViewAsType(source, R.id.tv_cancel_open_course, "field 'tvCancelOpenCourse'", TextView.class);
    target.llMonitor = Utils.findRequiredViewAsType(source, R.id.ll_monitor, "field 'llMonitor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind on the same binding fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once binding ends.
    target.tvName = null;
    target.tvSubscribePeople = null;
    target.tvCourseTime = null;
    target.tvCourseName = null;
    target.tvConsumeClassHours = null;
    target.mWebView = null;
    target.llNext = null;
    target.tvSubmit = null;
    target.rvTeacher = null;
    target.llTeacher = null;
    target.rvStudent = null;
    target.llStudent = null;
    target.tvSureOpenCourse = null;
    target.tvCancelOpenCourse = null;
    target.llMonitor = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
