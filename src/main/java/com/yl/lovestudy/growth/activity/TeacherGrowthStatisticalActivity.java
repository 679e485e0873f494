/*
 * Shows teacher growth statistics on top of BaseViewPagerActivity. The presenter is built from the
 * launching Intent and loads the data. It calls showTitle back to set the screen title. Data is
 * requested in initData and again on every onResume.
 */
package com.yl.lovestudy.growth.activity;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;

import com.yl.lovestudy.growth.contract.TeacherGrowthStatisticalPresenter;
import com.yl.lovestudy.growth.contract.TeacherGrowthStatisticalView;

import com.yl.lovestudy.growth.presenter.TeacherGrowthStatisticalPresenterImpl;

public class TeacherGrowthStatisticalActivity
    extends BaseViewPagerActivity<TeacherGrowthStatisticalPresenter>
    implements TeacherGrowthStatisticalView {

    @Override
    public void createPresenter() {
        presenter = new TeacherGrowthStatisticalPresenterImpl(this, getIntent());
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadData();
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the statistics whenever the screen returns to the
        // foreground, in addition to the load started from initData.
        presenter.loadData();
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public String[] getTabTitles() {
        return null;
    }

    @Override
    public void initView() {

    }
}
