/*
 * Takes feedback text and a phone number and hands both to the presenter when the save menu is
 * tapped; it keeps no state of its own.
 */
package com.yl.lovestudy.mvp.activity;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.ClearEditViewSingle;

import com.yl.lovestudy.mvp.contract.FeedbackContract;
import com.yl.lovestudy.mvp.presenter.FeedbackPresenter;

/**
 * 使用反馈
 */

public class FeedbackActivity extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View {

    @BindView(R.id.et_feedback)
    public ClearEditView mEtContent;

    @BindView(R.id.phone)
    public ClearEditViewSingle mEtPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        presenter = new FeedbackPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("使用反馈");
        setMenuText("保存");
    }

    @Override
    public void onMenuClicked() {
        // The raw field texts go to the presenter unchecked, so any rule on empty content or phone
        // format has to live in submit.
        presenter.submit(mEtContent.getText(), mEtPhone.getText());
    }
}
