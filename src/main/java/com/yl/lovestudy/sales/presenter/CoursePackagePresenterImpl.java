/*
 * Pages through the course package list and deletes single packages. Paging and the held list come
 * from the base presenter. getPageData sets each page's request as the data source.
 * getCoursePackages returns that same list, and a delete removes its item from the list once the
 * server confirms.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CoursePackage;
import com.yl.lovestudy.sales.contract.CoursePackagePresenter;
import com.yl.lovestudy.sales.contract.CoursePackageView;

import java.util.List;

public class CoursePackagePresenterImpl extends CoursePackagePresenter {
    public CoursePackagePresenterImpl(CoursePackageView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // This runs after super.getPageData(isRefresh), so getPage reflects whatever the base call
        // did with the refresh flag.
        setDataSource(Api.getCoursePackageList(getPage()));
    }

    @Override
    public List<CoursePackage> getCoursePackages() {
        return getDataList();
    }

    @Override
    public void deleteCoursePackage(int position) {
        // The item is taken before the request and later removed by object, not by index, so the
        // right package is removed even if the list shifts while the request runs. position must
        // be a valid index or get throws.
        CoursePackage coursePackage = getDataList().get(position);
        addRx2Destroy(new RxSubscriber<String>(Api.delCoursePackage(coursePackage.getId())) {
            @Override
            protected void _onNext(String s) {
                getDataList().remove(coursePackage);
                mView.updateList();
            }
        });
    }

    @Override
    public void refresh(boolean first) {
        // Every refresh, whatever the first flag is, goes through getPageData(true).
        getPageData(true);
    }
}
