/*
 * Loads the banner list and the menu list with two separate requests. Each answer replaces the
 * contents of the base class's mBanners or mMenus in place. The view is then told to redraw only
 * the part that changed, so the two loads can finish in either order.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.bean.NewMenu;
import com.yl.lovestudy.mvp.contract.PsychologicalPresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class PsychologicalPresenterImpl extends PsychologicalPresenter {
    public PsychologicalPresenterImpl(PsychologicalView view) {
        super(view);
    }

    @Override
    public void loadBanners() {
        addRx2Destroy(new RxSubscriber<List<BannerItem>>(Api.getPsychologicalBanners()) {
            @Override
            protected void _onNext(List<BannerItem> banners) {
                // Cleared before adding, so a null answer empties the banners instead of keeping
                // old ones; the list object itself stays the same.
                mBanners.clear();
                if (banners != null) mBanners.addAll(banners);
                mView.showBannerData();
            }
        });
    }

    @Override
    public void loadMenus() {
        addRx2Destroy(new RxSubscriber<List<NewMenu>>(Api.getPsychologicalMenus()) {
            @Override
            protected void _onNext(List<NewMenu> menus) {
                // Same rule as the banners: a null answer leaves the menus empty.
                mMenus.clear();
                if (menus != null) mMenus.addAll(menus);
                mView.refreshMenuData();
            }
        });
    }
}
