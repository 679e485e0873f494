/*
 * Connects the course-student screen's two RecyclerView fields to the views with ids rv_day and
 * rv_subscribe_course, after the base binding has done its part. Each lookup fails with an
 * exception if the layout lacks that id. unbind nulls both fields and then lets the base class
 * clean up. A second unbind throws, because target is already cleared.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectCourseStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SelectCourseStudentActivity target;

    @UiThread
    public SelectCourseStudentActivity_ViewBinding(SelectCourseStudentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
        target.rvSubscribeCourse = Utils.findRequiredViewAsType(source, R.id.rv_subscribe_course, "field 'rvSubscribeCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCourseStudentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDay = null;
        target.rvSubscribeCourse = null;

        super.unbind();
    }
}
