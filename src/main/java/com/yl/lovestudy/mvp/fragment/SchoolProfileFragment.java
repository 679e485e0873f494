/*
 * Renders server-supplied HTML in a WebView. initMVP builds the presenter from the fragment's
 * arguments, initData asks it for the node content, and the presenter answers through updateView,
 * which loads the string as a page.
 */
package com.yl.lovestudy.mvp.fragment;

import android.webkit.WebView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.mvp.contract.FgSchoolProfileContract;
import com.yl.lovestudy.mvp.presenter.FgSchoolProfilePresenter;

/**
 * The school's profile page: the last content item of the node given as "bean2", shown as a web
 * page.
 */
public class SchoolProfileFragment extends BaseFragment<FgSchoolProfileContract.Presenter>
        implements FgSchoolProfileContract.View {

    /**
     * Not assigned in this class, but updateView dereferences it, so it must be set before any
     * content arrives.
     */
    public WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_profile;
    }

    @Override
    protected void initMVP() {
        mPresenter = new FgSchoolProfilePresenter(this, getArguments());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter.getNodeContent();
    }

    @Override
    public void updateView(String content) {
        // With a null base URL the page's base is about:blank, so relative links and resources in
        // the HTML have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
