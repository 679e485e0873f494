/*
 * Contract for the teacher's growth statistics screen, with one step, loadData, left to
 * subclasses.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.APresenter;

public abstract class TeacherGrowthStatisticalPresenter extends APresenter<TeacherGrowthStatisticalView> {

    public TeacherGrowthStatisticalPresenter(TeacherGrowthStatisticalView view) {
        super(view);
    }

    public abstract void loadData();
}
