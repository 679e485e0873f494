/*
 * Binds the activity's seven view fields to views found under the layout root and clears them
 * again on unbind. The constructor lets the base binding run first, then looks up each id as a
 * required view of the expected type; unbind drops the held activity, nulls each field, then lets
 * the base class clear its own bindings.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class AddStudentClassHourActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AddStudentClassHourActivity target;

  @UiThread
  public AddStudentClassHourActivity_ViewBinding(AddStudentClassHourActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view reports which
    // binding failed.
    target.mTvgCoursePackage = Utils.findRequiredViewAsType(source, R.id.tvg_course_package, "field 'mTvgCoursePackage'", YLTextViewGroup.class);
    target.mTvgStartTime = Utils.findRequiredViewAsType(source, R.id.tvg_start_time, "field 'mTvgStartTime'", YLTextViewGroup.class);
    target.mTvgEndTime = Utils.findRequiredViewAsType(source, R.id.tvg_end_time, "field 'mTvgEndTime'", YLTextViewGroup.class);
    target.mTegCourseHourNum = Utils.findRequiredViewAsType(source, R.id.teg_course_hour_num, "field 'mTegCourseHourNum'", YLEditTextGroup.class);
    target.mTvgCourseSource = Utils.findRequiredViewAsType(source, R.id.tvg_course_source, "field 'mTvgCourseSource'", YLEditTextGroup.class);
    target.mTvgCourseCounting = Utils.findRequiredViewAsType(source, R.id.tvg_course_counting, "field 'mTvgCourseCounting'", YLEditTextGroup.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AddStudentClassHourActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvgCoursePackage = null;
    target.mTvgStartTime = null;
    target.mTvgEndTime = null;
    target.mTegCourseHourNum = null;
    target.mTvgCourseSource = null;
    target.mTvgCourseCounting = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
