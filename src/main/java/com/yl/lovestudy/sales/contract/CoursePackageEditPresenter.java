package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A course package added or changed: its name, description and courses.
 */
public abstract class CoursePackageEditPresenter extends APresenter<CoursePackageEditView> {
    public CoursePackageEditPresenter(CoursePackageEditView view) {
        super(view);
    }

    public abstract void createCoursePackage(String name, String desc, String courseIds);

    public abstract void updateCoursePackage(String id, String name, String desc, String courseIds);
}
