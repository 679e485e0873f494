package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.CourseManagement;

import java.util.List;

/**
 * The courses to pick from, searched by name.
 */
public abstract class SelectCoursePresenter extends APresenter<SelectCourseView> {
    public SelectCoursePresenter(SelectCourseView view) {
        super(view);
    }

    /**
     * The courses shown; the screen's adapter holds this same list.
     */
    public abstract List<CourseManagement> getCourseList();

    public abstract void refresh();

    public abstract void search(String keyword);
}
