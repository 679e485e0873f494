/*
 * Binds each view of the schedule layout by id into the activity's public fields and clears those
 * fields again on unbind. The constructor must run once the layout is in source, because
 * findRequiredViewAsType fails when an id is missing or the view has another type. unbind may run
 * once per binding, and a second call throws.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class AddCurriculumScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set back to null by unbind, which is how a repeated unbind is detected.
   */
  public AddCurriculumScheduleActivity target;

  @UiThread
  public AddCurriculumScheduleActivity_ViewBinding(AddCurriculumScheduleActivity target,
                                                   View source) {
    super(target, source);
    this.target = target;

    // The field name in each lookup is used in the error message when that view is absent or of
    // the wrong type.
    target.tvgCourseName = Utils.findRequiredViewAsType(source, R.id.tvg_course_name, "field 'tvgCourseName'", YLTextViewGroup.class);
    target.tvgCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvg_course_title, "field 'tvgCourseTitle'", YLEditTextGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvgCoursePeople = Utils.findRequiredViewAsType(source, R.id.tvg_course_people, "field 'tvgCoursePeople'", YLTextViewGroup.class);
    target.tvgCourseBookPeople = Utils.findRequiredViewAsType(source, R.id.tvg_couser_book_people, "field 'tvgCourseBookPeople'", YLTextViewGroup.class);
    target.tvgCourseLong = Utils.findRequiredViewAsType(source, R.id.tvg_course_long, "field 'tvgCourseLong'", YLTextViewGroup.class);
    target.tvgConsumeClassHour = Utils.findRequiredViewAsType(source, R.id.tvg_consume_class_hour, "field 'tvgConsumeClassHour'", YLEditTextGroup.class);
    target.tvgTeacher = Utils.findRequiredViewAsType(source, R.id.tvg_teacher, "field 'tvgTeacher'", YLTextViewGroup.class);
    target.tvgTaTeacher = Utils.findRequiredViewAsType(source, R.id.tvg_ta_teacher, "field 'tvgTaTeacher'", YLTextViewGroup.class);
    target.mTvgStartTime = Utils.findRequiredViewAsType(source, R.id.tvg_start_time, "field 'mTvgStartTime'", YLTextViewGroup.class);
    target.mTvgEndTime = Utils.findRequiredViewAsType(source, R.id.tvg_end_time, "field 'mTvgEndTime'", YLTextViewGroup.class);
    target.mTvgCourseRoom = Utils.findRequiredViewAsType(source, R.id.tvg_course_room, "field 'mTvgCourseRoom'", YLTextViewGroup.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AddCurriculumScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the null check above instead of
    // nulling fields twice.
    this.target = null;

    target.tvgCourseName = null;
    target.tvgCourseTitle = null;
    target.etContent = null;
    target.tvgCoursePeople = null;
    target.tvgCourseBookPeople = null;
    target.tvgCourseLong = null;
    target.tvgConsumeClassHour = null;
    target.tvgTeacher = null;
    target.tvgTaTeacher = null;
    target.mTvgStartTime = null;
    target.mTvgEndTime = null;
    target.mTvgCourseRoom = null;
    target.btnSubmit = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
