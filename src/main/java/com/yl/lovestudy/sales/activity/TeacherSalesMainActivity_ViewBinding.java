/*
 * Binds the views of TeacherSalesMainActivity's layout to the activity's fields and later releases
 * them. The constructor first lets BaseActivity_ViewBinding bind the inherited fields. It then
 * looks up each view by id in the root view and stores it in the matching activity field. unbind
 * reverses this and then calls the base unbind. The binding holds the activity reference between
 * the two calls, and unbind may run only once.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class TeacherSalesMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherSalesMainActivity activity;

  @UiThread
  public TeacherSalesMainActivity_ViewBinding(TeacherSalesMainActivity activity, View source) {
    // The base binding runs first, so the inherited fields are set before this class's own
    // lookups.
    super(activity, source);
    this.activity = activity;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view is of another type, so a layout change fails here rather than leaving a
    // null field.
    activity.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    activity.mRvMenu = Utils.findRequiredViewAsType(source, R.id.mRvMenu, "field 'mRvMenu'", RecyclerView.class);
    activity.rvDay = Utils.findRequiredViewAsType(source, R.id.rvDay, "field 'rvDay'", RecyclerView.class);
    activity.rvSubscribeCourse = Utils.findRequiredViewAsType(source, R.id.rvSubscribeCourse, "field 'rvSubscribeCourse'", SwipeRecyclerView.class);
    activity.tvCourseSchedule = Utils.findRequiredViewAsType(source, R.id.tvCourseSchedule, "field 'tvCourseSchedule'", TextView.class);
    activity.tvMySchedule = Utils.findRequiredViewAsType(source, R.id.tvMySchedule, "field 'tvMySchedule'", TextView.class);
    activity.llCourseSchedule = Utils.findRequiredViewAsType(source, R.id.llCourseSchedule, "field 'llCourseSchedule'", LinearLayout.class);
    activity.llMySchedule = Utils.findRequiredViewAsType(source, R.id.llMySchedule, "field 'llMySchedule'", LinearLayout.class);
    // The two line views are kept as plain View, so no type check is made for them.
    activity.tvCourseScheduleLine = Utils.findRequiredView(source, R.id.tvCourseScheduleLine, "field 'tvCourseScheduleLine'");
    activity.tvMyScheduleLine = Utils.findRequiredView(source, R.id.tvMyScheduleLine, "field 'tvMyScheduleLine'");
  }

  @Override
  public void unbind() {
    TeacherSalesMainActivity activity = this.activity;
    // The activity reference is cleared before the view fields, so a second unbind finds it null
    // and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mBanner = null;
    activity.mRvMenu = null;
    activity.rvDay = null;
    activity.rvSubscribeCourse = null;
    activity.tvCourseSchedule = null;
    activity.tvMySchedule = null;
    activity.llCourseSchedule = null;
    activity.llMySchedule = null;
    activity.tvCourseScheduleLine = null;
    activity.tvMyScheduleLine = null;
    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
