/*
 * Feeds a teacher's main screen: the banners, the day's courses for either all teachers or "mine",
 * and the unread notice badge. Banners and courses are held in lists that each load replaces
 * before calling its view refresh, and the getters return those same lists.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.contract.TeacherSalesPresenter;
import com.yl.lovestudy.sales.contract.TeacherSalesView;

import java.util.ArrayList;
import java.util.List;

/**
 * refreshData (the screen shown again) asks the unread notices for the menu's badge.
 */
public class TeacherSalesPresenterImpl extends TeacherSalesPresenter {
    /**
     * The view reads these through getBanners and getCourses after each refresh call.
     */
    private final List<BannerItem> mBanners = new ArrayList<>();
    private final List<SubscribeCourse> mCourses = new ArrayList<>();

    public TeacherSalesPresenterImpl(TeacherSalesView view) {
        super(view);
    }

    @Override
    public List<BannerItem> getBanners() {
        return mBanners;
    }

    @Override
    public void loadBanners() {
        addRx2Destroy(new RxSubscriber<List<BannerItem>>(Api.getCourseBanner()) {
            @Override
            protected void _onNext(List<BannerItem> banners) {
                mBanners.clear();
                if (banners != null) mBanners.addAll(banners);
                mView.refreshBanner();
            }
        });
    }

    @Override
    public void loadCourses(boolean courseTab, String day) {
        // courseTab picks the list: true asks for "all", the same value the course student screen
        // uses, and false asks for "mine". Both tabs share mCourses, so when tabs are switched
        // quickly the list holds whichever answer came back last.
        addRx2Destroy(new RxSubscriber<List<SubscribeCourse>>(Api.getTeacherCourseList(courseTab ? "all" : "mine", day)) {
            @Override
            protected void _onNext(List<SubscribeCourse> courses) {
                mCourses.clear();
                if (courses != null) mCourses.addAll(courses);
                mView.refreshCourses();
            }
        });
    }

    @Override
    public List<SubscribeCourse> getCourses() {
        return mCourses;
    }

    @Override
    public void refreshData() {
        addRx2Destroy(new RxSubscriber<String>(Api.getUnreadNoticeCount()) {
            @Override
            protected void _onNext(String count) {
                mView.updateBadge(count);
            }

            // Badge failures are ignored, so updateBadge is only ever called with a count.
            @Override
            protected void _onError(String errorMsg) {
            }
        });
    }
}
