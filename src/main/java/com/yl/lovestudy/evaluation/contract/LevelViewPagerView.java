package com.yl.lovestudy.evaluation.contract;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

/**
 * A student's level-evaluation pages, one tab for each of the student's evaluations.
 */
public interface LevelViewPagerView extends IView {
    /** The student's uuid. */
    String getBeanUuid();

    void onTabsLoaded(List<String> titles, List<Fragment> fragments);

    void updateTabTitle(int position, String title);
}
