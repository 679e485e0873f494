/*
 * Loads the whole course list in one request on every page call, and deletes the course found at a
 * given row.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.sales.contract.CourseManagementPresenter;
import com.yl.lovestudy.sales.contract.CourseManagementView;

import java.util.List;

public class CourseManagementPresenterImpl extends CourseManagementPresenter {
    public CourseManagementPresenterImpl(CourseManagementView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // No page number is passed, so each call asks for the full list.
        setDataSource(Api.getCourseManagementList());
    }

    @Override
    public List<CourseManagement> getCourseList() {
        return getDataList();
    }

    @Override
    public void loadData(boolean first) {
        getPageData(true);
    }

    @Override
    public void delete(int position) {
        // The course is read before the request and removed by object, so the right one goes even
        // if rows moved meanwhile. position must be in range.
        CourseManagement course = getDataList().get(position);
        addRx2Destroy(new RxSubscriber<String>(Api.delCourse(course.getId())) {
            @Override
            protected void _onNext(String s) {
                getDataList().remove(course);
                mView.updateList();
            }
        });
    }
}
