/*
 * Changes the signed-in user's password. The three fields give the old password and the new one
 * twice, while the login type and phone come from the stored user in App's config rather than from
 * the screen. The sure button calls the presenter's ModifyPassword. gotoLogin opens LoginActivity
 * through the base gotoActivity, with "boolean1" set to true.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.contract.ModifyPasswordContract;
import com.yl.lovestudy.mvp.presenter.ModifyPasswordPresenter;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordContract.Presenter> implements ModifyPasswordContract.View {
    @BindView(R.id.et_code)
    ClearEditViewSingle etCode;
    @BindView(R.id.et_code_new)
    ClearEditViewSingle etCodeNew;
    @BindView(R.id.et_code_new_too)
    ClearEditViewSingle etCodeNewToo;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("修改密码");
    }

    @Override
    protected void initMVP() {
        mPresenter = new ModifyPasswordPresenter(this);
    }


    @Override
    public String getOldPass() {
        return etCode.getText();
    }

    @Override
    public String getNewPass() {
        return etCodeNew.getText();
    }

    @Override
    public String getNewPassToo() {
        return etCodeNewToo.getText();
    }

    @Override
    public String getLoginWay() {
        // Read from the stored user on each call rather than kept in a field.
        return App.getInstance().getConfig().getUser().getUserLoginType();
    }

    @Override
    public String getPhone() {
        return App.getInstance().getConfig().getUser().getPhone();
    }

    @Override
    public void gotoLogin() {
        intent = new Intent(this, LoginActivity.class);
        intent.putExtra("boolean1", true);
        gotoActivity(intent);
    }

    @OnClick(R.id.btn_sure)
    public void onBtnSure() {
        mPresenter.ModifyPassword();
    }

    @OnClick({R.id.tv_hint})
    public void onViewClicked() {
        // The hint only shows the password rule in a toast; nothing is checked here.
        toast("请输入6-16位字母或者数字,不允许使用特殊字符");
    }
}
