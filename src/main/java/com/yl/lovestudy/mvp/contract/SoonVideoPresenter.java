package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.NodeContent;

/**
 * Likes and collects the video a drag page shows.
 */
public abstract class SoonVideoPresenter extends APresenter<SoonVideoView> {

    public SoonVideoPresenter(SoonVideoView view) {
        super(view);
    }

    public abstract void like(NodeContent content);

    public abstract void collect(NodeContent content);
}
