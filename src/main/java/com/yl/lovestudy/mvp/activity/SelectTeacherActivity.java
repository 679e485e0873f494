/*
 * A teacher selection screen that only supplies its layout and creates its own
 * TeacherSelectPresenterImpl; initData and initView do nothing.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.mvp.contract.TeacherSelectPresenter;
import com.yl.lovestudy.mvp.contract.TeacherSelectView;
import com.yl.lovestudy.mvp.presenter.TeacherSelectPresenterImpl;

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
        // The presenter gets this activity as its TeacherSelectView.
        mPresenter = new TeacherSelectPresenterImpl(this);
    }
}
