/*
 * Concrete presenter for the kitchen's tab screen; it adds nothing to MainPresenter.
 */
package com.yl.lovestudy.kitchen.presenter;

import com.yl.lovestudy.kitchen.contract.MainPresenter;
import com.yl.lovestudy.kitchen.contract.MainView;

public class MainPresenterImpl extends MainPresenter {

    public MainPresenterImpl(MainView view) {
        super(view);
    }
}
