package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * A video's page with its comments (VideoDetailActivity).
 */
public interface VideoDetailView extends IView {
    void refreshComments();
}
