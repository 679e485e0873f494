package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseQuestBean;
import com.yl.lovestudy.mvp.contract.CourseIndexPresenter;
import com.yl.lovestudy.mvp.contract.CourseIndexView;
import com.yl.lovestudy.rx.Api;

import io.reactivex.Observable;

import java.util.List;

/**
 * The index of a course type ("String1" of the page's arguments), its courses grouped by view type;
 * or, opened by the index's "more" ("String1" the view type, "String2" the course type), the
 * courses of one view type, titled with it.
 */
public class CourseIndexPresenterImpl extends CourseIndexPresenter {
    private final String mCourseType;
    private final String mViewType;

    public CourseIndexPresenterImpl(CourseIndexView view, Intent intent) {
        super(view);
        mViewType = intent.getStringExtra("String1");
        mCourseType = intent.getStringExtra("String2");
    }

    public CourseIndexPresenterImpl(CourseIndexView view, Bundle arguments) {
        super(view);
        mViewType = null;
        mCourseType = arguments == null ? null : arguments.getString("String1");
    }

    @Override
    public String getCourseType() {
        return mCourseType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (mViewType == null) {
            setDataSource((Observable) Api.getCourseIndex(mCourseType, getPage()));
            return;
        }
        if (isRefresh) {
            mView.showTitle(mViewType);
        }
        setDataSource((Observable) Api.getCourseIndexList(mCourseType, mViewType, getPage()));
    }

    @Override
    public void updateQuest(CourseQuestBean bean) {
        List<List<Course>> groups = getItems();
        for (int i = 0; i < groups.size(); i++) {
            for (Course course : groups.get(i)) {
                if (course.getId() != null && course.getId().equals(bean.getMediaId())) {
                    course.setViewTime(bean.getTimeStr());
                    mView.changeItem(i);
                }
            }
        }
    }
}
