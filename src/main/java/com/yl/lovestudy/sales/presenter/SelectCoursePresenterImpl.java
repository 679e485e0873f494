/*
 * Lists courses for picking, filtered by a title keyword. refresh replaces the full list from the
 * server, and search only changes the keyword. Both then re-run filter, which rebuilds the shown
 * list that the view reads through getCourseList.
 */
package com.yl.lovestudy.sales.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.sales.contract.SelectCoursePresenter;
import com.yl.lovestudy.sales.contract.SelectCourseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every course once; the search shows those whose title holds the text.
 */
public class SelectCoursePresenterImpl extends SelectCoursePresenter {
    /**
     * mAll is the last server answer. mShown is the part of it that matches mKeyword, and it is
     * the list handed to the view.
     */
    private final List<CourseManagement> mAll = new ArrayList<>();
    private final List<CourseManagement> mShown = new ArrayList<>();
    private String mKeyword = "";
    /**
     * Stays true until the first successful load, and onLoadFinished gets it each time. A failed
     * load leaves it true.
     */
    private boolean mFirst = true;

    public SelectCoursePresenterImpl(SelectCourseView view) {
        super(view);
    }

    @Override
    public List<CourseManagement> getCourseList() {
        return mShown;
    }

    @Override
    public void refresh() {
        addRx2Destroy(new RxSubscriber<List<CourseManagement>>(Api.getCourseManagementList()) {
            @Override
            protected void _onNext(List<CourseManagement> list) {
                mAll.clear();
                if (list != null) mAll.addAll(list);
                // Filtering again after a reload keeps the current keyword applied to the new
                // data.
                filter();
                mView.onLoadFinished(mFirst);
                mFirst = false;
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.onLoadFinished(mFirst);
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void search(String keyword) {
        // The keyword is trimmed, so " art " matches titles containing "art". null counts as empty
        // and shows everything.
        mKeyword = keyword == null ? "" : keyword.trim();
        filter();
        mView.onDataChanged();
    }

    private void filter() {
        mShown.clear();
        for (CourseManagement course : mAll) {
            // The match is case-sensitive, and a course with a null title shows only when the
            // keyword is empty.
            if (TextUtils.isEmpty(mKeyword) || (course.getTitle() != null && course.getTitle().contains(mKeyword))) {
                mShown.add(course);
            }
        }
    }
}
