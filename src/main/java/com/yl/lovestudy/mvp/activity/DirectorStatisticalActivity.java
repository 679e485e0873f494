/*
 * Attendance statistics screen built on BaseViewPagerActivity. It supplies two fragments and two
 * titles through getFragments and getTitles, teacher attendance first and student attendance
 * second. initView hides the shared toolbar, and the layout's own back icon, bound to
 * onViewClicked, closes the screen with finish.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.mvp.fragment.StuStatisticalFragment;
import com.yl.lovestudy.mvp.fragment.TeacherStatisticalFragment;

public class DirectorStatisticalActivity extends BaseViewPagerActivity {

    @BindView(R.id.iv_back)
    public ImageView toolbarIvBack;

    @Override
    public void initViewPager(String[] titles, Fragment[] fragments) {
        super.initViewPager(titles, fragments);
    }

    @Override
    public Fragment[] getFragments() {
        // getFragments and getTitles are paired by index, so reordering one requires the same
        // change in the other.
        return new Fragment[]{new TeacherStatisticalFragment(),
                new StuStatisticalFragment()};
    }

    @Override
    public String[] getTitles() {
        return new String[]{"老师考勤", "学生考勤"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.director_activity_statistical;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        hideToolbar();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
