package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseQuestBean;

import java.util.List;

/**
 * Pages of the course index: groups of courses of one view type each (the index page), or the
 * courses of one view type (its "more" list).
 */
public abstract class CourseIndexPresenter extends AListPresenter<CourseIndexView, Object> {

    public CourseIndexPresenter(CourseIndexView view) {
        super(view);
    }

    /**
     * The courses of one view type.
     */
    @SuppressWarnings("unchecked")
    public List<Course> getCourseList() {
        return (List) mDataList;
    }

    /**
     * The index: a group of courses per view type.
     */
    @SuppressWarnings("unchecked")
    public List<List<Course>> getItems() {
        return (List) mDataList;
    }

    public abstract String getCourseType();

    /**
     * Where a course played full screen was left.
     */
    public abstract void updateQuest(CourseQuestBean bean);
}
