/*
 * Lists the health records of a class and deletes them. mClassId comes from the constructor, and
 * mType is "teacher" only when the app's config marks the user as a teacher, otherwise null; both
 * go into every list request. Deleting a record and loading the student list each end by reloading
 * the records from the first page.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.StudentPHR;
import com.yl.lovestudy.mvp.contract.StudentPHRListContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class StudentPHRListPresenter extends StudentPHRListContract.Presenter {

    private String mClassId;
    private String mType;

    public StudentPHRListPresenter(StudentPHRListContract.View view, String classId) {
        super(view);
        mClassId = classId;
        // The role is read once at construction, so the type sent with requests follows the role
        // at that moment.
        if (App.getInstance().getConfig().isTeacher()){
            mType = "teacher";
        }
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        addRx2Destroy(new RxSubscriber<List<StudentPHR>>(Api.getPHRList(mClassId, mType)) {
            @Override
            protected void _onNext(List<StudentPHR> studentPHRList) {
                setDataList(studentPHRList);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public void deletePHR(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.deletePHR(id)) {
            @Override
            protected void _onNext(String message) {
                // The reload is started before the view hears of the deletion, so the view may
                // react while the new list is still loading.
                getPageData(true);
                mView.deleteSuccess();
            }
        });
    }

    @Override
    public void getRecord() {
        addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getRecord()) {
            @Override
            protected void _onNext(final List<ClassStudent> studentList) {
                // The student list is passed to the view as returned, while a refresh of the
                // records runs alongside.
                getPageData(true);
                mView.showStudentList(studentList);
            }
        });
    }
}
