package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.sales.bean.SubscribeCourse;

import java.util.List;

/**
 * The teachers' course home: its banner, a day's courses (all, or the teacher's own), the unread
 * notices.
 */
public abstract class TeacherSalesPresenter extends APresenter<TeacherSalesView> {
    public TeacherSalesPresenter(TeacherSalesView view) {
        super(view);
    }

    public abstract List<BannerItem> getBanners();

    public abstract void loadBanners();

    /**
     * The courses of the day ("yyyy-MM-dd"): all of them (courseTab) or the teacher's own.
     */
    public abstract void loadCourses(boolean courseTab, String day);

    public abstract List<SubscribeCourse> getCourses();

    public abstract void refreshData();
}
