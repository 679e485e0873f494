/*
 * Screen for binding a third-party platform user: getLayoutId returns 0, initData and initView are
 * empty, and the only other behaviour shown is creating BindThirdPartyUserPresenterImpl with this
 * activity as its view.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseActivity;

import oc.BindThirdPartyUserPresenter;
import oc.BindThirdPartyUserView;

import rc.BindThirdPartyUserPresenterImpl;

/**
 * @Describe：绑定第三方平台用户 Activity
 */
public class BindThirdPartyUserActivity extends BaseActivity<BindThirdPartyUserPresenter> implements BindThirdPartyUserView {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void createPresenter() {
        //初始化P
        presenter = new BindThirdPartyUserPresenterImpl(this);
    }
}
