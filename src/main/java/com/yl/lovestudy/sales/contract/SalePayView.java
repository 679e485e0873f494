package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface SalePayView extends IView {
    /**
     * The goods are paid.
     */
    void returnPayResult();
}
