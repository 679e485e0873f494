package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

/**
 * Loads the user's footprints; collect, like and open as the other node-content lists.
 */
public abstract class FootprintPresenter extends BaseNodeContantALPresenter<FootprintView, NodeContent> {

    public FootprintPresenter(FootprintView view) {
        super(view);
    }
}
