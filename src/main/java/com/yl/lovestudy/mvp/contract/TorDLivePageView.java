package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * A live kind's classroom contents as a list (TorDLivePageFragment).
 */
public interface TorDLivePageView extends IListView {
}
