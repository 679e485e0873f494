/*
 * Shows a two-tab teacher detail screen, with basic information and statistics. Each fragment
 * receives the teacher uuid from the Intent extra "String1" under the same key. getFragments reads
 * the uuid field, so it relies on initView having stored it; if it ran earlier, both fragments
 * would get the empty string.
 */
package com.yl.lovestudy.mvp.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.mvp.fragment.TeacherInfoFragment;
import com.yl.lovestudy.mvp.fragment.TeacherScoreFragment;

public class TeacherInfoActivity extends BaseViewPagerActivity {

    public String uuid = "";

    @Override
    public Fragment[] getFragments() {
        TeacherInfoFragment basicInfoFragment = new TeacherInfoFragment();
        Bundle basicInfoArgs = new Bundle();
        basicInfoArgs.putString("String1", uuid);
        basicInfoFragment.setArguments(basicInfoArgs);
        TeacherScoreFragment indexStatisticsFragment = new TeacherScoreFragment();
        Bundle statisticsArgs = new Bundle();
        statisticsArgs.putString("String1", uuid);
        indexStatisticsFragment.setArguments(statisticsArgs);
        return new Fragment[]{basicInfoFragment, indexStatisticsFragment};
    }

    @Override
    public String[] getTitles() {
        // The titles match getFragments by index: "基本信息" goes with TeacherInfoFragment and "指标统计"
        // goes with TeacherScoreFragment.
        String[] titles = new String[]{"基本信息", "指标统计"};
        return titles;
    }

    @Override
    public void initView() {
        setTitle("教师详情");
        uuid = getIntent().getStringExtra("String1");
    }

    /**
     * No presenter is created, so presenter stays unset for this screen.
     */
    @Override
    public void createPresenter() {

    }
}
