package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Releases a content that waits for release.
 */
public abstract class IReleasePresenter extends APresenter<IReleaseView> {
    public IReleasePresenter(IReleaseView view) {
        super(view);
    }

    public abstract void release(String id);
}
