package com.yl.lovestudy.mvp.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditViewSingle;

import contract.IResetPasswordPresenter;
import contract.IResetPasswordView;

import presenter.ResetPasswordPresenter;

/**
 * Password reset screen. The account and an "opened from login" flag come from the intent extras.
 */
public class ResetPassWordActivity extends BaseActivity<IResetPasswordPresenter> implements IResetPasswordView {

    @BindView(R.id.et_new_password)
    public ClearEditViewSingle mEtNewPassword;
    @BindView(R.id.et_confirm_password)
    public ClearEditViewSingle mEtConfirmPassword;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;

    @Override
    public void createPresenter() {
        presenter = new ResetPasswordPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        // No checks happen here. Both texts go to the presenter as they are.
        presenter.resetPassword(mEtNewPassword.getText(), mEtConfirmPassword.getText());
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean hasNavigation() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public String getAccount() {
        // Read from the "String1" extra each time. It is null when the caller did not pass it.
        return getIntent().getStringExtra("String1");
    }

    @Override
    public boolean isFromLogin() {
        // Defaults to false when the "boolean1" extra is absent.
        return getIntent().getBooleanExtra("boolean1", false);
    }
}
