package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The class-board machine's control screen: it only shows the answer as a toast.
 */
public interface CardMachineControlView extends IView {
}
