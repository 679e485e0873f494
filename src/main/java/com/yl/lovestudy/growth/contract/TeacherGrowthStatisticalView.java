/*
 * The statistics screen: a title, and tab pages given as parallel arrays of titles and fragments.
 */
package com.yl.lovestudy.growth.contract;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.IView;

public interface TeacherGrowthStatisticalView extends IView {
    void showTitle(String title);

    /**
     * The tabs' titles and pages (BaseViewPagerActivity's).
     */
    void setPages(String[] titles, Fragment[] fragments);
}
