/*
 * Shows the user agreement in a web-view screen: initData asks the presenter to load the
 * agreement, and showContent passes the returned HTML to loadContent.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseWebViewActivity;

import contract.UserAgreementPresenter;
import contract.UserAgreementView;

import presenters.UserAgreementPresenterImpl;

public class UserAgreementActivity extends BaseWebViewActivity<UserAgreementPresenter> implements UserAgreementView {


    @Override
    public void createPresenter() {
        presenter = new UserAgreementPresenterImpl(this);
    }

    @Override
    public void initData() {
        presenter.loadAgreement();
    }

    @Override
    public void initView() {
        setTitle("用户协议");
    }

    @Override
    public void showContent(String html) {
        loadContent(html);
    }
}
