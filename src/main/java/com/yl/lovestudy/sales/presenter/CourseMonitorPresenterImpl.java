/*
 * Keeps one scheduled course's cameras in mItems, filled by loadMonitorList. requestPlayUrl later
 * reads a camera by its row in that list and asks the server for its play address, which is passed
 * to the view.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.contract.CourseMonitorPresenter;
import com.yl.lovestudy.sales.contract.CourseMonitorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A course without cameras closes its screen; a camera without an address asks its video server.
 */
public class CourseMonitorPresenterImpl extends CourseMonitorPresenter {
    private final List<MonitorItem> mItems = new ArrayList<>();

    public CourseMonitorPresenterImpl(CourseMonitorView view) {
        super(view);
    }

    @Override
    public void loadMonitorList(String scheduleId) {
        addRx2Destroy(new RxSubscriber<List<MonitorItem>>(Api.getCourseMonitorList(scheduleId)) {
            @Override
            protected void _onNext(List<MonitorItem> list) {
                mItems.clear();
                // A null answer is kept as an empty list, so it also shows the no-course view.
                if (list != null) mItems.addAll(list);
                if (mItems.isEmpty()) {
                    mView.showNoCourseView(true);
                } else {
                    mView.refreshList();
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                // A failed load shows the same view as a course without cameras, and mItems keeps
                // what it held before.
                mView.showNoCourseView(true);
            }
        });
    }

    @Override
    public List<MonitorItem> getMonitorItems() {
        return mItems;
    }

    @Override
    public void requestPlayUrl(int position) {
        // position must be within mItems as last loaded, the same list getMonitorItems returns.
        MonitorItem item = mItems.get(position);
        addRx2Destroy(new RxSubscriber<String>(Api.getMonitorPlayUrl(item.getUrl(), item.getStream(), item.getVsea_u(), item.getVsea_p())) {
            @Override
            protected void _onNext(String url) {
                mView.playUrl(url);
            }
        });
    }
}
