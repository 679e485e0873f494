package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The football contents and, above them, its courses (FootballActivity).
 */
public interface FootballView extends IListView {
    void refreshCourses();
}
