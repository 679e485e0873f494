/*
 * A paged list of lives on the base list presenter; getLives shares the base list by reference,
 * and opening a live is left to subclasses.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.PsychologicalLive;

import java.util.List;

/**
 * Pages of lives; a live opens its replays.
 */
public abstract class PsychologicalLivePresenter extends AListPresenter<PsychologicalLiveView, PsychologicalLive> {

    public PsychologicalLivePresenter(PsychologicalLiveView view) {
        super(view);
    }

    /**
     * Returns mDataList itself, so the caller sees pages added later.
     */
    public List<PsychologicalLive> getLives() {
        return mDataList;
    }

    public abstract void openLive(PsychologicalLive live);
}
