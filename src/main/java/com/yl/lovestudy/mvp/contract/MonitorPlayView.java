package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

/**
 * A camera's player: it plays, or leaves when the camera is outside its open times.
 */
public interface MonitorPlayView extends IView {
    /**
     * The camera's open periods, each "HH:mm-HH:mm".
     */
    List<String> getOpenTimes();

    void onOutOfOpenTime();

    void startPlay();
}
