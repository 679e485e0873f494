package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.PeopleHealthCount;

import contract.HealthStudentPresenter;
import contract.HealthStudentView;

import presenter.HealthStudentPresenterImpl;

public class StatisticsHealthFragment extends BaseFragment<HealthStudentPresenter> implements HealthStudentView{


    /**
     * The presenter gets this fragment as its view, so loaded counts come back through
     * showHealthCount.
     */
    @Override
    public void initPresenter() {
        presenter = new HealthStudentPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return 2131558743;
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
