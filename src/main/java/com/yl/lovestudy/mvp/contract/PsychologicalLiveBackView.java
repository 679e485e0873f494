package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The replays of one live room (PsychologicalLiveBackActivity).
 */
public interface PsychologicalLiveBackView extends IListView {
    String getRoomId();
}
