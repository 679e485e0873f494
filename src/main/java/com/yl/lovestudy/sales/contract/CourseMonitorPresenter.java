package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.MonitorItem;

import java.util.List;

/**
 * The cameras of a scheduled course's room, and their play addresses.
 */
public abstract class CourseMonitorPresenter extends APresenter<CourseMonitorView> {
    public CourseMonitorPresenter(CourseMonitorView view) {
        super(view);
    }

    public abstract void loadMonitorList(String scheduleId);

    public abstract List<MonitorItem> getMonitorItems();

    public abstract void requestPlayUrl(int position);
}
