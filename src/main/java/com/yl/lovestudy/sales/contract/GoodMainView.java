package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The goods shop: the banner and the goods list are shown again when their data came.
 */
public interface GoodMainView extends IView {
    void refreshBanner();

    void refreshGoods();
}
