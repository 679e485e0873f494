package com.yl.lovestudy.evaluation.widget;

/**
 * What a RadarView draws: one axis a dimension with its label and its value on rings up to the
 * highest value. A chart gives either the axes and points, or the count and values.
 */
public abstract class RadarAdapter {

    public int getCount() {
        return 0;
    }

    public int getValue(int position) {
        return 0;
    }

    public String getLabel(int position) {
        return "";
    }

    public int getMaxValue() {
        return 0;
    }

    public int getAxisCount() {
        return getCount();
    }

    public int getPointIndex(int index) {
        return getValue(index);
    }

    public int getLevelCount() {
        return getMaxValue();
    }
}
