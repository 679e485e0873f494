/*
 * Loads the goods screen's banners and its goods list through two independent requests. Each
 * answer refills its own held list and then tells the view which part to redraw. The getters
 * return the live lists, so after its refresh call the view sees each reload in place.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CourseGood;
import com.yl.lovestudy.sales.bean.CourseGoodResult;
import com.yl.lovestudy.sales.bean.SaleBanner;
import com.yl.lovestudy.sales.contract.GoodMainPresenter;
import com.yl.lovestudy.sales.contract.GoodMainView;

import java.util.ArrayList;
import java.util.List;

public class GoodMainPresenterImpl extends GoodMainPresenter {
    /**
     * Each answer replaces the list as a whole; a null answer leaves it empty, and the refresh
     * call still runs.
     */
    private final List<SaleBanner> mBanners = new ArrayList<>();
    private final List<CourseGood> mGoods = new ArrayList<>();

    public GoodMainPresenterImpl(GoodMainView view) {
        super(view);
    }

    @Override
    public List<SaleBanner> getBanners() {
        return mBanners;
    }

    @Override
    public List<CourseGood> getGoods() {
        return mGoods;
    }

    @Override
    public void loadBanners() {
        addRx2Destroy(new RxSubscriber<List<SaleBanner>>(Api.getGoodsBanner()) {
            @Override
            protected void _onNext(List<SaleBanner> banners) {
                mBanners.clear();
                if (banners != null) mBanners.addAll(banners);
                mView.refreshBanner();
            }
        });
    }

    @Override
    public void loadGoods() {
        addRx2Destroy(new RxSubscriber<CourseGoodResult>(Api.getGoodsList()) {
            @Override
            protected void _onNext(CourseGoodResult result) {
                mGoods.clear();
                // The goods arrive wrapped in a result object. A null result and null rows both
                // leave mGoods empty, and refreshGoods is still called.
                if (result != null && result.getRows() != null) mGoods.addAll(result.getRows());
                mView.refreshGoods();
            }
        });
    }
}
