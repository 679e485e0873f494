// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The points of one line, joined in order, each drawn as a circle. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private final List<Entry> points = new ArrayList<>();
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private float lineWidth = 1f;
    private float circleRadius = 4f;

    public LineDataSet(List<Entry> values, String label) {
        super(null, label);
        setValues(values);
    }

    /** The points the line goes through (replacing those it had). */
    public void setValues(List<Entry> values) {
        points.clear();
        if (values != null) points.addAll(values);
    }

    @Override
    public List<Entry> getValues() {
        return points;
    }

    @Override
    public int getEntryCount() {
        return points.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return points.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawIcons(boolean draw) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawCircleHole(boolean draw) {
    }
}
