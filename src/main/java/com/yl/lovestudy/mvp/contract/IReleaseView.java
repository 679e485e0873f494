package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * A content waiting for release, shown as a page or a video: told when it is released.
 */
public interface IReleaseView extends IView {
    void onPublishSuccess();
}
