/*
 * Shows the full privacy document in the web view supplied by BaseWebViewActivity, loading it from
 * the server in initData. initMVP creates the presenter and initView applies the theme background
 * to the root layout.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.ThemeEngine;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.mvp.contract.PrivacyContentContract;
import com.yl.lovestudy.mvp.presenter.PrivacyContentPresenter;

public class PrivacyContentActivity extends BaseWebViewActivity<PrivacyContentContract.Presenter>
        implements PrivacyContentContract.View {

    @BindView(R.id.ll_root)
    protected ConstraintLayout llRoot;

    @Override
    protected void initMVP() {
        mPresenter = new PrivacyContentPresenter(this);
    }

    @Override
    protected void initView() {
        llRoot.setBackgroundResource(ThemeEngine.createThemeEngine().getThemeBackGroup());
    }

    @Override
    protected void initData() {
        // The URL is the base URL followed by a relative path with no leading slash, so the base
        // has to end with a separator for the path to resolve.
        mWebView.loadUrl(Constant.getBaseUrl() + "uploads/MiuPrivacyRightTv.htm");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_detail;
    }
}
