package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The cloud kitchen's tab screen asks nothing of the server: its pages do.
 */
public abstract class MainPresenter extends APresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }
}
