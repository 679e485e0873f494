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
