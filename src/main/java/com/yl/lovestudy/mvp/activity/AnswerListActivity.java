/*
 * Paged screen whose titles and fragments are not supplied up front. getTitles and getFragments
 * return null, the presenter reads the launch intent in initData, and setupPages, which only
 * forwards to the base class, is where the pages are supplied.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;

import com.yl.lovestudy.mvp.contract.AnswerListPresenter;
import com.yl.lovestudy.mvp.contract.AnswerListView;

import com.yl.lovestudy.mvp.presenter.AnswerListPresenterImpl;

public class AnswerListActivity extends BaseViewPagerActivity<AnswerListPresenter> implements
        AnswerListView {


    @Override
    public void initPresenter() {
        presenter = new AnswerListPresenterImpl(this);
    }

    @Override
    public void setupPages(String[] titles, Fragment[] fragments) {
        super.setupPages(titles, fragments);
    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // The base initData runs before the presenter sees the launch intent.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initView() {

    }

    @Override
    public void onEmptyViewClicked() {

    }
}
