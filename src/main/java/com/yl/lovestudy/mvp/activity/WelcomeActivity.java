package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.contract.WelcomeContract;
import com.yl.lovestudy.mvp.presenter.WelcomePresenter;

/**
 * The launcher: logs in and opens the home; on the first start the privacy consent comes first.
 */
public class WelcomeActivity extends BaseActivity<WelcomeContract.Presenter> implements WelcomeContract.View {
    private static final int REQUEST_PRIVACY = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initMVP() {
        mPresenter = new WelcomePresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter.login();
    }

    /**
     * Agreeing to the privacy terms goes on with the login; refusing them closes the app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRIVACY) {
            if (resultCode == RESULT_OK) {
                mPresenter.login();
            } else {
                finish();
            }
        }
    }
}
