package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.TeacherSign;

public interface TeacherStatisticalContract {

    interface View extends IListView {
        /**
         * Same callback shape as StuStatisticalContract, with the counts as int.
         */
        void updateStatisticalNumberData(int signNum, int leaveNum);
    }

    abstract class Presenter extends AListPresenter<View, TeacherSign> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
