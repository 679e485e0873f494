/*
 * A paged list presenter over course types whose data and paging come from AListPresenter.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.CourseType;

import java.util.List;

/**
 * Pages of course types, each with its categories.
 */
public abstract class CourseCategoryPresenter extends AListPresenter<CourseCategoryView, CourseType> {

    public CourseCategoryPresenter(CourseCategoryView view) {
        super(view);
    }

    /**
     * Returns mDataList itself, so an adapter built on it sees later loads without getting a new
     * list.
     */
    public List<CourseType> getItems() {
        return mDataList;
    }
}
