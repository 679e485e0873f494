package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.CourseScale;

/**
 * The items of a course; an item is played, or a paid course not bought goes to its goods.
 */
public abstract class CourseScalePresenter extends AListPresenter<CourseScaleHtmlView, CourseScale> {

    public CourseScalePresenter(CourseScaleHtmlView view) {
        super(view);
    }

    public abstract void playItem(int position);

    public abstract void openResource(String path);

    public abstract void release();
}
