/*
 * Sets the view to CourseWareView and the items to NodeContent for BaseNodeContantALPresenter, and
 * adds no members of its own.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

/**
 * Pages of the courseware, as node contents.
 */
public abstract class CourseWarePresenter extends BaseNodeContantALPresenter<CourseWareView, NodeContent> {
    public CourseWarePresenter(CourseWareView view) {
        super(view);
    }
}
