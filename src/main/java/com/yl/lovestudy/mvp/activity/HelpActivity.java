/*
 * Opens a peer-to-peer chat with the customer-service account when the online-service row is
 * tapped. While no account is stored, a tap asks the presenter to load one. setCustomerAccount,
 * from HelpView, stores the account it is given and opens the chat at once, and later taps reuse
 * the stored account.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;

import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.netease.nim.yl.session.SessionHelper;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.mvp.contract.HelpContract;
import com.yl.lovestudy.mvp.contract.HelpView;
import com.yl.lovestudy.mvp.presenter.HelpPresenter;

public class HelpActivity extends BaseActivity<HelpContract> implements HelpView {

    // 客服账号
    public String customerAccount;

    @Override
    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
        SessionHelper.startP2PSession(this, customerAccount);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HelpPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("帮助与反馈");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.ll_online_customer_service)
    public void onOnlineCustomerServiceClicked() {
        // TextUtils.isEmpty covers both null and "", so either one triggers a load instead of a
        // chat.
        if (TextUtils.isEmpty(customerAccount)) {
            mPresenter.loadCustomerAccount();
        } else {
            SessionHelper.startP2PSession(this, customerAccount);
        }
    }
}
