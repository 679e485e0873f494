/*
 * Binds a list of StudentPHR records to an AListPresenter subclass; getRecord returns void while
 * the view gets the ClassStudent list through showStudentList, and deletePHR by id pairs with
 * deleteSuccess.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.StudentPHR;

import java.util.List;

public interface StudentPHRListContract {

    interface View extends IListView {

        void showStudentList(List<ClassStudent> data);

        void deleteSuccess();

    }

    abstract class Presenter extends AListPresenter<View, StudentPHR> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getRecord();

        public abstract void deletePHR(String id);
    }

}
