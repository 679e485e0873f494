/*
 * Holds two lists, banners and menu entries, which subclasses load through loadBanners and
 * loadMenus; the getters hand out these same list objects.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.bean.NewMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The psychology school's banners and menu, each loaded into a list the view shows.
 */
public abstract class PsychologicalPresenter extends APresenter<PsychologicalView> {
    /**
     * Final, so the list object never changes: any refill happens in place, and a reference the
     * view took from a getter stays current.
     */
    protected final List<BannerItem> mBanners = new ArrayList<>();
    protected final List<NewMenu> mMenus = new ArrayList<>();

    public PsychologicalPresenter(PsychologicalView view) {
        super(view);
    }

    public List<BannerItem> getBanners() {
        return mBanners;
    }

    public List<NewMenu> getMenus() {
        return mMenus;
    }

    public abstract void loadBanners();

    public abstract void loadMenus();
}
