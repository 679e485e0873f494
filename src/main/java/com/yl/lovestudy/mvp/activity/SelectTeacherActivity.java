package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import oc.TeacherSelectPresenter;
import oc.TeacherSelectView;

import rc.TeacherSelectPresenterImpl;

/**
 * Only supplies the layout and the presenter. initData and initView do nothing.
 */
public class SelectTeacherActivity extends BaseActivity<TeacherSelectPresenter> implements TeacherSelectView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_teacher;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void createPresenter() {
        mPresenter = new TeacherSelectPresenterImpl(this);
    }
}
