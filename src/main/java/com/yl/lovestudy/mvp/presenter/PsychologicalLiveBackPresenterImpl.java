/*
 * Pages through the live replays of a room, asking the view for the room id on each page request,
 * so a later change of room takes effect on the next load.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.PsychologicalLiveBackPresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalLiveBackView;
import com.yl.lovestudy.rx.Api;

/**
 * The replays of the view's room, page by page.
 */
public class PsychologicalLiveBackPresenterImpl extends PsychologicalLiveBackPresenter {

    public PsychologicalLiveBackPresenterImpl(PsychologicalLiveBackView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getLiveRecords(mView.getRoomId(), getPage()));
    }
}
