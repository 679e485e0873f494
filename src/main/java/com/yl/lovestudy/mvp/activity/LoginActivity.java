/*
 * Chooses which fragment fills the container from the stored login flag: LoginFragment when logged
 * in, UnLoginFragment otherwise. initView applies the theme background and fetches the fragment
 * manager, which initData then uses, so initView must run before initData.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.ThemeEngine;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.fragment.LoginFragment;
import com.yl.lovestudy.mvp.fragment.UnLoginFragment;

/**
 * 功能：登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    protected LinearLayout llRoot;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager mFragmentManager;
    private UnLoginFragment unLoginFragment;
    private LoginFragment loginFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        llRoot.setBackgroundResource(ThemeEngine.createThemeEngine().getThemeBackGroup());
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initData() {
        boolean isLogin = Config.getInstance().isLogin();
        // replace removes whatever fragment was in the container, so only the chosen one remains.
        fragmentTransaction = mFragmentManager.beginTransaction();
        if (isLogin) {
            loginFragment = new LoginFragment();
            fragmentTransaction.replace(R.id.fl_container, loginFragment).commit();
        } else {
            unLoginFragment = new UnLoginFragment();
            fragmentTransaction.replace(R.id.fl_container, unLoginFragment).commit();
        }
    }
}
