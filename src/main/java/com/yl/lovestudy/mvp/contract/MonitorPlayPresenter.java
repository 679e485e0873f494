package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Checks a camera's open times before it plays.
 */
public abstract class MonitorPlayPresenter extends APresenter<MonitorPlayView> {

    public MonitorPlayPresenter(MonitorPlayView view) {
        super(view);
    }

    /**
     * Plays when now lies in one of the open periods (or none is given), else tells the view it is
     * out of its open times.
     */
    public abstract void checkOpenTime();

    /**
     * The screen is going: the view is no longer told anything.
     */
    public void detach() {
        mView = null;
    }
}
