/*
 * Pages through live sessions with the base list presenter, and opens a tapped session in the
 * monitor player with its live URL and name.
 */
package com.yl.lovestudy.kitchen.presenter;

import com.yl.lovestudy.kitchen.bean.KitchenLiveItem;
import com.yl.lovestudy.kitchen.contract.LiveListPresenter;
import com.yl.lovestudy.kitchen.contract.LiveListView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.utils.JumpUtils;

/**
 * The kitchen's live sessions page by page; a session plays in the player screen.
 */
public class LiveListPresenterImpl extends LiveListPresenter {

    public LiveListPresenterImpl(LiveListView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getKitchenLiveList(getPage()));
    }

    @Override
    public void openLive(int position) {
        // position indexes the loaded list directly, so it must lie within the rows loaded so far,
        // or get throws IndexOutOfBoundsException.
        KitchenLiveItem item = getDataList().get(position);
        JumpUtils.gotoMonitorPlayerActivity(mContext, item.getLiveUrl(), item.getName());
    }
}
