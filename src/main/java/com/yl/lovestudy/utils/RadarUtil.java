package com.yl.lovestudy.utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a radar chart draws the points of its first data set, in the order of its entries.
 */
public class RadarUtil {
    /**
     * Half the width of a finger, in dp.
     */
    private static final float TOUCH_RADIUS_DP = 20f;

    public static List<RadarPointBean> computePosition(RadarChart chart) {
        List<RadarPointBean> points = new ArrayList<>();
        if (chart.getData() == null || chart.getData().getDataSetCount() == 0) {
            return points;
        }
        RadarDataSet set = (RadarDataSet) chart.getData().getDataSetByIndex(0);
        MPPointF centre = chart.getCenterOffsets();
        float radius = TOUCH_RADIUS_DP * chart.getResources().getDisplayMetrics().density;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float distance = (set.getEntryForIndex(i).getY() - chart.getYChartMin()) * chart.getFactor();
            double angle = Math.toRadians(chart.getRotationAngle() + chart.getSliceAngle() * i);
            points.add(new RadarPointBean((float) (centre.x + distance * Math.cos(angle)),
                    (float) (centre.y + distance * Math.sin(angle)), radius));
        }
        return points;
    }
}
