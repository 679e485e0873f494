/*
 * Loads health statistics with two requests. loadHealthCount fetches the list of statistic entries
 * and passes it to the view. loadStatistics fetches the counts for one type and passes them on
 * with that same type and refresh flag, so the view can match each answer to the request that
 * asked for it.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.HealthStatistics;
import com.yl.lovestudy.bean.PeopleHealthCount;
import com.yl.lovestudy.mvp.contract.StatisticsHealthContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class StatisticsHealthPresenter extends StatisticsHealthContract.Presenter {

    public StatisticsHealthPresenter(StatisticsHealthContract.View view) {
        super(view);
    }

    @Override
    public void loadHealthCount() {
        addRx2Destroy(new RxSubscriber<List<HealthStatistics>>(Api.getHealthStatistics()) {
            @Override
            protected void _onNext(List<HealthStatistics> statistics) {
                mView.showStatisticsList(statistics);
            }
        });
    }

    @Override
    public void loadStatistics(String type, boolean refresh) {
        addRx2Destroy(new RxSubscriber<PeopleHealthCount>(Api.getHealthCount(type)) {
            @Override
            protected void _onNext(PeopleHealthCount count) {
                mView.showStatistics(count, refresh, type);
            }
        });
    }
}
