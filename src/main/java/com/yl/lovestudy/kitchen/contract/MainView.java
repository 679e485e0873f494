package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The cloud kitchen's tab screen.
 */
public interface MainView extends IView {
}
