/*
 * Binds the course edit screen's views with Butterknife. After the base class binds its own views,
 * the constructor looks up each required view in the source view by id, casts it and stores it in
 * the matching field of CourseManagementEditActivity. unbind clears those fields and the stored
 * target, then lets the base class release its bindings. Because the target is cleared, unbind can
 * succeed only once per binding.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;

public class CourseManagementEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CourseManagementEditActivity target;

    @UiThread
    public CourseManagementEditActivity_ViewBinding(CourseManagementEditActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in that error.
        target.tvgName = Utils.findRequiredViewAsType(source, R.id.tvg_name, "field 'tvgName'", YLEditTextGroup.class);
        target.tvgQuota = Utils.findRequiredViewAsType(source, R.id.tvg_quota, "field 'tvgQuota'", YLEditTextGroup.class);
        target.tvgFloorNum = Utils.findRequiredViewAsType(source, R.id.tvg_floor_num, "field 'tvgFloorNum'", YLEditTextGroup.class);
        target.tvgConsumeClassHours = Utils.findRequiredViewAsType(source, R.id.tvg_consume_class_hours, "field 'tvgConsumeClassHours'", YLEditTextGroup.class);
        target.tvgCourseLong = Utils.findRequiredViewAsType(source, R.id.tvg_course_long, "field 'tvgCourseLong'", YLEditTextGroup.class);
        target.tvgMaxMonthAge = Utils.findRequiredViewAsType(source, R.id.tvg_max_month_age, "field 'tvgMaxMonthAge'", YLEditTextGroup.class);
        target.tvgMinMonthAge = Utils.findRequiredViewAsType(source, R.id.tvg_min_month_age, "field 'tvgMinMonthAge'", YLEditTextGroup.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        CourseManagementEditActivity target = this.target;
        // A null target means unbind has already run, so a second call fails instead of clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting every bound field to null leaves the activity holding none of these views.
        target.tvgName = null;
        target.tvgQuota = null;
        target.tvgFloorNum = null;
        target.tvgConsumeClassHours = null;
        target.tvgCourseLong = null;
        target.tvgMaxMonthAge = null;
        target.tvgMinMonthAge = null;
        target.etContent = null;
        target.rvPicture = null;
        target.btnSubmit = null;

        super.unbind();
    }
}
