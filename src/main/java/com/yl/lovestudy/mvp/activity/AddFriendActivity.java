/*
 * Screen where the user types a phone number and taps search. The presenter runs the search and
 * reads the number back through getPhone instead of receiving it as an argument.
 */
package com.yl.lovestudy.mvp.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditViewSingle;

import com.yl.lovestudy.mvp.contract.AddFriendPresenter;
import com.yl.lovestudy.mvp.contract.AddFriendView;
import com.yl.lovestudy.mvp.presenter.AddFriendPresenterImpl;

public class AddFriendActivity extends BaseActivity<AddFriendPresenter> implements AddFriendView {

    @BindView(R.id.et_phone) public ClearEditViewSingle mEtPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initPresenter() {
        presenter = new AddFriendPresenterImpl(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("添加好友");
    }

    @OnClick(R.id.btn_search)
    public void onSearchBtnClicked() {
        presenter.searchFriend();
    }

    @Override
    public String getPhone() {
        // Returns the field's current text on each call, so the value includes any edit made just
        // before the search tap.
        return mEtPhone.getText();
    }
}
