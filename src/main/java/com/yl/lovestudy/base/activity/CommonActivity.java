package com.yl.lovestudy.base.activity;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A screen whose layout is its content (getContentLayoutId), with the title bar shown unless
 * showTitleBar says otherwise.
 */
public abstract class CommonActivity<P extends APresenter> extends BaseActivity<P> {

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    public abstract int getContentLayoutId();

    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return showTitleBar();
    }
}
