/*
 * Two-tab screen that pairs a tab strip with a view pager. initData gives the pager an adapter
 * holding a ranking fragment and a scoring fragment with matching titles. initView sets the title
 * bar text and links the tab strip to the pager so the tabs follow the pages.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.fragment.DEvaluationListFragment;
import com.yl.lovestudy.mvp.fragment.DEvaluationTeacherFragment;

public class DPDActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dpd;
    }

    @Override
    public void initData() {
        // Titles and fragments are matched by index, so both arrays must keep the same length and
        // order: index 0 is the teacher score ranking and index 1 is rating teachers.
        String[] titles = {"教师分数排行", "为教师评分"};
        Fragment rankingFragment = new DEvaluationListFragment();
        Fragment scoringFragment = new DEvaluationTeacherFragment();
        Fragment[] fragments = {rankingFragment, scoringFragment};
        mViewPager.setAdapter(new FragmentWithTitleAdapter(getSupportFragmentManager(),titles, fragments));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("专业发展");
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }
}
