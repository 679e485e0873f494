package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.HealthStatistics;
import com.yl.lovestudy.bean.PeopleHealthCount;

import java.util.List;

/**
 * Today's health check-ins of the school: the answers to each question, and the count of a kind
 * ("teacher" or "student").
 */
public interface StatisticsHealthContract {

    interface View extends IView {
        void showStatistics(PeopleHealthCount count, boolean refresh, String type);

        void showStatisticsList(List<HealthStatistics> statistics);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        /**
         * The answers to each question (showStatisticsList).
         */
        public abstract void loadHealthCount();

        public abstract void loadStatistics(String type, boolean refresh);
    }
}
