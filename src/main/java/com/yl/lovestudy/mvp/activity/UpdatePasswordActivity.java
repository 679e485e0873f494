/*
 * A password change form: three input fields and a submit button. Submitting passes the old, new
 * and confirmation texts, unchanged, to the presenter; this class makes no checks of its own.
 */
package com.yl.lovestudy.mvp.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditViewSingle;

import contract.UpdatePasswordPresenter;
import contract.UpdatePasswordView;

import presenter.UpdatePasswordPresenterImpl;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter> implements UpdatePasswordView {

    @BindView(R.id.etOldPassword)
    public ClearEditViewSingle mEtOldPassword;
    @BindView(R.id.etNewPassword)
    public ClearEditViewSingle mEtNewPassword;
    @BindView(R.id.etConfirmPassword)
    public ClearEditViewSingle mEtConfirmPassword;

    @Override
    public void createPresenter() {
        mPresenter = new UpdatePasswordPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("\u4fee\u6539\u5bc6\u7801");
    }

    @OnClick(R.id.btnSubmit)
    public void onBtnSubmitClicked() {
        // Arguments go in the order old, new, confirm, which the presenter's signature expects.
        mPresenter.updatePassword(mEtOldPassword.getText(), mEtNewPassword.getText(), mEtConfirmPassword.getText());
    }
}
