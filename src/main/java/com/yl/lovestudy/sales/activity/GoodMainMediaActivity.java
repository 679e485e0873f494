/*
 * Shows course images and videos as two pages of the base view-pager screen, with the image
 * fragment first and the video fragment second. createTitles lists its labels in the same order,
 * so entry i of each array describes the same page. createPresenter sets no presenter.
 */
package com.yl.lovestudy.sales.activity;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.sales.fragment.GoodMainImageMediaFragment;
import com.yl.lovestudy.sales.fragment.GoodMainVideoMediaFragment;

/**
 * 课程图片视频展示
 */
public class GoodMainMediaActivity extends BaseViewPagerActivity {

    @Override
    public void createPresenter() {

    }

    @Override
    public Fragment[] createFragments() {
        return new Fragment[]{
                new GoodMainImageMediaFragment(),
                new GoodMainVideoMediaFragment()
        };
    }

    @Override
    public String[] createTitles() {
        return new String[]{
                "图片",
                "视频",
        };
    }

    @Override
    public void initView() {
        setTitle("课程展示");
    }

    @Override
    public void initData() {
        super.initData();

    }
}
