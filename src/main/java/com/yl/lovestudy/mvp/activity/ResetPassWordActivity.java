/*
 * A screen for entering and confirming a new password. The submit tap goes straight to
 * ResetPassWordPresenter. The presenter reaches the screen's data only through the view contract:
 * the two password entries, and getPhone, which is backed by the "phone" extra. gotoLogin, also
 * part of that contract, opens LoginActivity with "boolean1" set to true and ends this screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditViewSingle;

import com.yl.lovestudy.mvp.contract.ResetPassWordContract;
import com.yl.lovestudy.mvp.presenter.ResetPassWordPresenter;

public class ResetPassWordActivity extends BaseActivity<ResetPassWordContract.Presenter> implements ResetPassWordContract.View {

    @BindView(R.id.et_new_password)
    public ClearEditViewSingle mEtNewPassword;
    @BindView(R.id.et_confirm_password)
    public ClearEditViewSingle mEtConfirmPassword;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;

    @Override
    public void initMVP() {
        // This screen creates its presenter in initMVP and stores it in mPresenter, the field
        // onBtnSubmitClicked uses.
        mPresenter = new ResetPassWordPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        // No checks happen here. The presenter reads both texts through getCode and getCodeToo.
        mPresenter.ResetPassWord();
    }

    @Override
    public void initView() {
    }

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

    public String getAccount() {
        // Read from the "phone" extra that ForgetPassWordActivity sends. It is null when the caller
        // did not pass it.
        return getIntent().getStringExtra("phone");
    }

    /**
     * false when the caller sent no "boolean1" extra.
     */
    public boolean isFromLogin() {
        return getIntent().getBooleanExtra("boolean1", false);
    }

    @Override
    public String getCode() {
        // Returns the raw text of the new-password field; nothing here compares it with the
        // confirmation field.
        return mEtNewPassword.getText();
    }

    @Override
    public String getCodeToo() {
        return mEtConfirmPassword.getText();
    }

    @Override
    public String getPhone() {
        // Passes the "phone" extra through unchanged, including a null value.
        return getAccount();
    }

    @Override
    public void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // "boolean1" is the same key isFromLogin reads here; it is sent as true to LoginActivity.
        intent.putExtra("boolean1", true);
        gotoActivityAndFinish(intent);
    }
}
