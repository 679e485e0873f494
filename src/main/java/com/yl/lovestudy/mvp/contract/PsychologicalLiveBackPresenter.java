/*
 * A paged list of a room's replays on the base list presenter; getLiveBacks adds one accessor to
 * the base list.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.PsychologicalLiveRecord;

import java.util.List;

/**
 * The replays of the view's room.
 */
public abstract class PsychologicalLiveBackPresenter extends AListPresenter<PsychologicalLiveBackView, PsychologicalLiveRecord> {

    public PsychologicalLiveBackPresenter(PsychologicalLiveBackView view) {
        super(view);
    }

    /**
     * Returns the base mDataList itself, not a copy, so the caller sees every later page.
     */
    public List<PsychologicalLiveRecord> getLiveBacks() {
        return mDataList;
    }
}
