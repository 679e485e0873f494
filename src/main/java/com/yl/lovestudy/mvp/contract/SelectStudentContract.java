/*
 * Selects students by class: getClassList returns void and the view receives the ClassStudent list
 * through showClassList, while getSelectedStudents returns an ArrayList of
 * ClassStudent.ChildrenBean directly.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassStudent;

import java.util.ArrayList;
import java.util.List;

public interface SelectStudentContract {

    interface View extends IView {

        void showClassList(List<ClassStudent> data);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract ArrayList<ClassStudent.ChildrenBean> getSelectedStudents();

        public abstract void getClassList();
    }

}
