/*
 * Paged list presenter for live sessions. getList hands the items the base class has loaded to the
 * screen, and openLive, left to subclasses, acts on a row's position.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.kitchen.bean.KitchenLiveItem;

import java.util.List;

public abstract class LiveListPresenter extends AListPresenter<LiveListView, KitchenLiveItem> {

    public LiveListPresenter(LiveListView view) {
        super(view);
    }

    public List<KitchenLiveItem> getList() {
        return getDataList();
    }

    public abstract void openLive(int position);
}
