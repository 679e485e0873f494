/*
 * Pairs the fragment_statistics_health layout with a HealthStudentPresenter that initPresenter
 * creates. The bodies of initView, showHealthCount and hideLoading are empty, so calls from the
 * presenter change nothing on screen.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.PeopleHealthCount;

import com.yl.lovestudy.mvp.contract.HealthStudentContract;

import com.yl.lovestudy.mvp.presenter.HealthStudentPresenter;

public class StatisticsHealthFragment extends BaseFragment<HealthStudentPresenter> implements HealthStudentContract.View{


    @Override
    public void initPresenter() {
        presenter = new HealthStudentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics_health;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showHealthCount(PeopleHealthCount peopleHealthCount) {
    }

    @Override
    public void hideLoading() {

    }
}
