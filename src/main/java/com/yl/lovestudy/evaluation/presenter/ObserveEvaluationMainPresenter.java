/*
 * Drives the observe-evaluation screen. It loads the standard student list for the view's class id
 * and the class records into two lists, which the view reads through getters after each update
 * callback. On error, each request empties its list and still refreshes the view.
 */
package com.yl.lovestudy.evaluation.presenter;

import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.contract.ObserveEvaluationMainContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ObserveEvaluationMainPresenter extends ObserveEvaluationMainContract.Presenter {


    private List<ObserveEvaluationMain> mDataList = new ArrayList<>();
    private List<ClassStudent> mClassData = new ArrayList<>();

    public ObserveEvaluationMainPresenter(ObserveEvaluationMainContract.View view) {
        super(view);
    }


    @Override
    public void getStandardStudentList() {
        addRx2Destroy(new RxSubscriber<List<ObserveEvaluationMain>>(Api.getStandardStudentList(mView.getClassId())) {
            @Override
            protected void _onNext(List<ObserveEvaluationMain> list) {
                // The list is cleared before the check, so a null or empty success shows an empty
                // list.
                mDataList.clear();
                if (list != null && list.size() > 0) {
                    mDataList.clear();
                    mDataList.addAll(list);
                }
                mView.updateObserveEvaluationMainView();
            }

            @Override
            protected void _onError(String message) {
                mDataList.clear();
                mView.updateObserveEvaluationMainView();
            }
        });
    }

    @Override
    public List<ObserveEvaluationMain> getDataList() {
        return mDataList;
    }

    @Override
    public List<ClassStudent> getClassDataList() {
        return mClassData;
    }


    @Override
    public void getStandardClassList() {
        addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getClassRecord()) {
            @Override
            protected void _onNext(List<ClassStudent> classStudents) {
                // Unlike the student list, class data is replaced only by a non-empty success; an
                // empty success keeps the previous classes.
                if (classStudents != null && classStudents.size() > 0) {
                    mClassData.clear();
                    mClassData.addAll(classStudents);
                }

                mView.updateClassDataView();
            }

            @Override
            protected void _onError(String message) {
                mClassData.clear();
                mView.updateClassDataView();
            }
        });
    }
}
