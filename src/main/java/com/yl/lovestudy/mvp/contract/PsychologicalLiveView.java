package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The lives of the psychology school (PsychologicalLiveActivity).
 */
public interface PsychologicalLiveView extends IListView {
}
