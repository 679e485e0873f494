package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.CourseGood;
import com.yl.lovestudy.sales.bean.SaleBanner;

import java.util.List;

/**
 * The goods shop's data: the banner pictures and the goods on sale.
 */
public abstract class GoodMainPresenter extends APresenter<GoodMainView> {
    public GoodMainPresenter(GoodMainView view) {
        super(view);
    }

    public abstract List<SaleBanner> getBanners();

    public abstract List<CourseGood> getGoods();

    public abstract void loadBanners();

    public abstract void loadGoods();
}
