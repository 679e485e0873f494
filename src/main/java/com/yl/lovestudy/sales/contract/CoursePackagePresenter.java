/*
 * List presenter over CoursePackage items, bound to CoursePackageView; getCoursePackages exposes
 * the list, deleteCoursePackage names a package by its position in it, and refresh's flag marks
 * the first load.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.sales.bean.CoursePackage;

import java.util.List;

/**
 * The school's course packages, to manage or to pick from.
 */
public abstract class CoursePackagePresenter extends AListPresenter<CoursePackageView, CoursePackage> {
    public CoursePackagePresenter(CoursePackageView view) {
        super(view);
    }

    public abstract List<CoursePackage> getCoursePackages();

    public abstract void deleteCoursePackage(int position);

    public abstract void refresh(boolean first);
}
