package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.bean.TeacherSignMonth;

import java.util.List;

public interface TeacherStatisticalContract {

    interface View extends IListView {
        /**
         * Same callback shape as StuStatisticalContract, with the counts as int.
         */
        void updateStatisticalNumberData(int signNum, int leaveNum);

        void showDayRecords(List<TeacherSign> records);

        /**
         * The day's totals: expected and arrived.
         */
        void showCounts(int receive, int actual);

        /**
         * Shows the teachers' days of a week or a month.
         */
        void showMonthRecords(List<TeacherSignMonth.RowsBean> records);

        /**
         * 0 a day, 1 a week, 2 a month.
         */
        void switchMode(int mode);
    }

    abstract class Presenter extends AListPresenter<View, TeacherSign> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
