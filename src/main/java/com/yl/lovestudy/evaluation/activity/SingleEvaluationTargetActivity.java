/*
 * Tabbed pager screen whose tabs come only from the presenter. getTitles and getFragments supply
 * nothing up front. initData lets the base class prepare first and then calls loadData, and
 * tapping the empty view reloads. showTabs checks the lists, hides the empty view, installs a
 * titled fragment adapter and chooses the tab mode by page count.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.FragmentWithTitleAdapter;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity;

import java.util.List;

import com.yl.lovestudy.evaluation.contract.SingleEvaluationTargetPresenter;
import com.yl.lovestudy.evaluation.contract.SingleEvaluationTargetView;

import com.yl.lovestudy.evaluation.presenter.SingleEvaluationTargetPresenterImpl;

public class SingleEvaluationTargetActivity extends BaseViewPagerActivity<SingleEvaluationTargetPresenter> implements SingleEvaluationTargetView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_single_evaluation_target;
    }

    @Override
    public String[] getTitles() {
        // No static titles or fragments here; pages are added later through showTabs.
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public void createPresenter() {
        presenter = new SingleEvaluationTargetPresenterImpl(this,getIntent());
    }




    @Override
    public void initView() {
        setTitle("\u8bc4\u4ef7\u6307\u6807");
    }

    @Override
    public void initData() {
        // Base setup runs before the load so the pager and empty view exist when results arrive.
        super.initData();
        presenter.loadData();
    }

    @Override
    public void onEmptyViewClicked() {
        super.onEmptyViewClicked();
        presenter.loadData();
    }

    @Override
    public void showTabs(List<String> titles, List<Fragment> fragments) {
        // Null, empty or mismatched lists leave the screen unchanged with the empty view still
        // shown. Example: 3 titles with 2 fragments returns early.
        if (titles == null || fragments == null){
            return;
        }
        int fSize = fragments.size();
        int tSize = titles.size();
        if (tSize == 0 || fSize != tSize){
            return;
        }

        if (mEmptyView != null){
            mEmptyView.hide();
        }

        FragmentWithTitleAdapter adapter = new FragmentWithTitleAdapter(getSupportFragmentManager(),titles,fragments);
        mViewPager.setAdapter(adapter);

        // One page keeps the current tab mode, 2 to 4 pages use fixed tabs, and 5 or more scroll.
        // Example: 6 fragments give MODE_SCROLLABLE.
        if (fSize == 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else if (fSize < 5) {
            mTabLayout.setVisibility(View.VISIBLE);
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

    }
}
