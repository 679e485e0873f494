package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * One goods' detail; it shows what its Intent brings.
 */
public interface GoodMainDetailView extends IView {
}
