/*
 * A single callback, made once the day's courses have loaded into the presenter.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface CourseStudentView extends IView {
    void onCoursesLoaded();
}
