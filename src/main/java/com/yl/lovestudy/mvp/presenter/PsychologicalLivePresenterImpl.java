/*
 * Pages through the lives by page number alone, with no filter. A chosen live becomes an Intent
 * for PsychologicalLiveBackActivity carrying its display title and room id, and the view is asked
 * to start it. The presenter itself never starts the activity; it only builds the intent.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.PsychologicalLive;
import com.yl.lovestudy.mvp.activity.PsychologicalLiveBackActivity;
import com.yl.lovestudy.mvp.contract.PsychologicalLivePresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalLiveView;
import com.yl.lovestudy.rx.Api;

/**
 * The lives, page by page; a live opens the replays of its room ("String1" its title, "String2"
 * its room).
 */
public class PsychologicalLivePresenterImpl extends PsychologicalLivePresenter {

    public PsychologicalLivePresenterImpl(PsychologicalLiveView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPsychologicalLives(getPage()));
    }

    @Override
    public void openLive(PsychologicalLive live) {
        Intent intent = new Intent(mContext, PsychologicalLiveBackActivity.class);
        intent.putExtra("String1", live.getDisplayTitle());
        intent.putExtra("String2", live.getRoomid());
        mView.gotoActivity(intent);
    }
}
