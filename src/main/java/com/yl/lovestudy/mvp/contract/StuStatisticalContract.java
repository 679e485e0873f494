/*
 * Binds a list of SignClass items to an AListPresenter subclass; the view also shows two int
 * totals, signNum and leaveNum, through updateStatisticalNumberData.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.SignClass;

public interface StuStatisticalContract {

    interface View extends IListView {
        void updateStatisticalNumberData(int signNum, int leaveNum);
    }

    abstract class Presenter extends AListPresenter<View, SignClass> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
