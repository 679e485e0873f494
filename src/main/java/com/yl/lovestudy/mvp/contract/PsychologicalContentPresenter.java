package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

/**
 * The pages of contents of one psychology menu entry.
 */
public abstract class PsychologicalContentPresenter extends BaseNodeContantALPresenter<PsychologicalContentView, NodeContent> {
    public PsychologicalContentPresenter(PsychologicalContentView view) {
        super(view);
    }
}
