/*
 * Binds a list of StudentPHRParent.ExtBean items to an AListPresenter subclass; the view also
 * receives enrolment fields as six separate Strings through showEnrolPHR.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.StudentPHRParent;

public interface StudentPHRParentContract {

    interface View extends IListView {

        void showEnrolPHR(String name, String sex, String birthday, String phone, String address, String remark);

    }

    abstract class Presenter extends AListPresenter<View, StudentPHRParent.ExtBean> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
