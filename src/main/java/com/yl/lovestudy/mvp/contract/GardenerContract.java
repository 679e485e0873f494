package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.Gardener;

/**
 * 园丁风采: the school's teachers, a page at a time.
 */
public abstract class GardenerContract extends AListPresenter<GardenerView, Gardener> {

    public GardenerContract(GardenerView view) {
        super(view);
    }
}
