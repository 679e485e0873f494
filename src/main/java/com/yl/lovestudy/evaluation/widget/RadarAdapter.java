package com.yl.lovestudy.evaluation.widget;

/**
 * What a RadarView draws: its axes with their labels, the rings, and on each axis the ring its
 * point sits on.
 */
public interface RadarAdapter {
    int getAxisCount();

    int getPointIndex(int index);

    String getLabel(int index);

    int getLevelCount();
}
