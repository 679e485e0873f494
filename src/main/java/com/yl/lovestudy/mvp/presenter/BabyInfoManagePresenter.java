/*
 * Loads the student list into the shared list handling. getPageData lets the base class handle the
 * refresh flag, fetches Api.getStudentList and hands the result to setDataList. On failure the
 * base error handling runs first, then the view switches to its load-error state; the other
 * contract actions do nothing.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.StudentInfo;
import com.yl.lovestudy.mvp.contract.BabyInfoManageContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class BabyInfoManagePresenter extends BabyInfoManageContract.Presenter{

    public BabyInfoManagePresenter(BabyInfoManageContract.View mView) {
        super(mView);
    }

    @Override
    public void getPageData(boolean pullToRefresh) {
        super.getPageData(pullToRefresh);
        addRx2Destroy(new RxSubscriber<List<StudentInfo>>(Api.getStudentList()) {

            @Override
            protected void _onNext(List<StudentInfo> studentInfos) {
                setDataList(studentInfos);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public void addStudentInfo() {

    }

    @Override
    public void setStudentInfo() {

    }

    @Override
    public void itemClick(int position) {

    }
}
