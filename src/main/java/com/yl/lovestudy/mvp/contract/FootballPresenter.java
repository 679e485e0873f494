/*
 * Beside the node contents of BaseNodeContantALPresenter it keeps mCourseList, final and never
 * replaced, which getCourseList hands out; fill it in place, then call the view's refreshCourses.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The football contents page by page, and its courses.
 */
public abstract class FootballPresenter extends BaseNodeContantALPresenter<FootballView, NodeContent> {
    protected final List<Course> mCourseList = new ArrayList<>();

    public FootballPresenter(FootballView view) {
        super(view);
    }

    public List<Course> getCourseList() {
        return mCourseList;
    }
}
