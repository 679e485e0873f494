package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Course;

/**
 * A course's page: its price and items (CourseScaleHtmlActivity), with the player in
 * CourseScaleActivity.
 */
public interface CourseScaleHtmlView extends IListView {
    void showCourseInfo(Course course);

    void openGoodsDetail(Course course);

    void setPlayPosition(int position);

    void playResource(String name, String path);

    void playQuestionVideo(String ids, String name, String path);
}
