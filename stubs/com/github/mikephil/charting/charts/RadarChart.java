// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A web of one spoke per entry, starting at the top and going clockwise, the values' polygon on
 * it and the x labels at the spokes' ends. Values scale from the y axis's minimum to the largest
 * value.
 */
public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis();
    private int mWebColor = 0xFF7A7A7A;
    private int mWebColorInner = 0xFF7A7A7A;
    private int mWebAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /**
     * Ignored, as is the inner width below: the web is stroked with whatever width the shared
     * paint has, unlike MPAndroidChart, which applies these widths to the spokes and the inner
     * web.
     */
    public void setWebLineWidth(float width) {
    }

    public void setWebLineWidthInner(float width) {
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public MPPointF getCenterOffsets() {
        return new MPPointF(getWidth() / 2f, getHeight() / 2f);
    }

    public float getRotationAngle() {
        return 270f;
    }

    public float getSliceAngle() {
        int count = 0;
        if (mData != null) {
            for (IRadarDataSet set : mData.getDataSets()) {
                count = Math.max(count, ((RadarDataSet) set).getEntryCount());
            }
        }
        return count == 0 ? 360f : 360f / count;
    }

    public float getYChartMin() {
        return Float.isNaN(mYAxis.getAxisMinimum()) ? 0f : mYAxis.getAxisMinimum();
    }

    /** Pixels per value unit. */
    public float getFactor() {
        float max = getYChartMin();
        if (mData != null) {
            for (IRadarDataSet set : mData.getDataSets()) {
                for (RadarEntry e : ((RadarDataSet) set).getValues()) {
                    max = Math.max(max, e.getY());
                }
            }
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - px(mXAxis.getTextSize()) * 2;
        return max <= getYChartMin() ? 0 : radius / (max - getYChartMin());
    }

    private float[] point(MPPointF centre, float distance, int index) {
        double angle = Math.toRadians(getRotationAngle() + getSliceAngle() * index);
        return new float[]{(float) (centre.x + distance * Math.cos(angle)), (float) (centre.y + distance * Math.sin(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        // Only the first series is drawn, whereas MPAndroidChart draws every series of the data.
        RadarDataSet set = (RadarDataSet) mData.getDataSetByIndex(0);
        int count = set.getEntryCount();
        MPPointF centre = getCenterOffsets();
        float radius = Math.min(getWidth(), getHeight()) / 2f - px(mXAxis.getTextSize()) * 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < count; i++) {
            float[] end = point(centre, radius, i);
            canvas.drawLine(centre.x, centre.y, end[0], end[1], mPaint);
        }
        // A single circle at the full radius is drawn here, where MPAndroidChart draws concentric
        // polygons joining the spokes at each y-axis label.
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        canvas.drawCircle(centre.x, centre.y, radius, mPaint);
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float[] p = point(centre, (set.getEntryForIndex(i).getY() - getYChartMin()) * getFactor(), i);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        path.close();
        mPaint.setStyle(set.isDrawFilledEnabled() ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaint.setColor(set.getFillColor());
        mPaint.setAlpha(Math.min(255, set.getFillAlpha()));
        canvas.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha(255);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(px(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float[] p = point(centre, radius + px(mXAxis.getTextSize()), i);
            canvas.drawText(mXAxis.getFormattedLabel(i), p[0], p[1], mPaint);
        }
    }
}
