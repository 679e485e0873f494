/*
 * Declares the contract for the observation evaluation main screen. The presenter keeps a list of
 * ObserveEvaluationMain rows and a list of ClassStudent entries, each with its own request method.
 * The view supplies a class id and refreshes each list through its own update callback.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;

import java.util.List;

public interface ObserveEvaluationMainContract {

    interface View extends IView {

        void updateClassDataView();

        void updateObserveEvaluationMainView();

        String getClassId();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

        public abstract List<ObserveEvaluationMain> getDataList();

        public abstract List<ClassStudent> getClassDataList();

        public abstract void getStandardClassList();

        public abstract void getStandardStudentList();
    }
}
