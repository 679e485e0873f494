/*
 * Pages through the items waiting for release at the school the view currently has selected, and
 * loads the list of schools for that selection.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.School;
import com.yl.lovestudy.mvp.contract.ListPresenter;
import com.yl.lovestudy.mvp.contract.WaitReleaseView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class WaitReleasePresenterImpl extends ListPresenter {
    public WaitReleasePresenterImpl(WaitReleaseView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The school id is read from the view on every page request, so changing the school and
        // then refreshing pages through the new school.
        setDataSource(Api.getWaitReleaseList(mView.getSchoolId(), getPage()));
    }

    @Override
    public void loadSchools() {
        addRx2Destroy(new RxSubscriber<List<School>>(Api.getSchoolList(1, 100)) {
            @Override
            protected void _onNext(List<School> schools) {
                mView.showSchools(schools);
            }
        });
    }
}
