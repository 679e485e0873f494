// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Lines through their points, x from the axis minimum to its maximum, y between the left axis'
 * minimum and maximum; the limit lines of the left axis across; without data, the no-data text.
 */
public class LineChart extends Chart<LineData> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private String mNoDataText = "";

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Ignored here, while the library stores the description it is given and draws it on the
     * chart.
     */
    public void setDescription(Description description) {
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Forgets the data: the chart shows its no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Only redraws in this stub, whereas the library animates the lines along the x axis over the
     * given duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /**
     * Does nothing here. The library zooms the viewport by the given scales around the point x, y.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragOffsetX(float offset) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mPaint.setColor(0xFF888888);
            mPaint.setTextSize(px(12));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float minX = Float.isNaN(mXAxis.getAxisMinimum()) ? 0 : mXAxis.getAxisMinimum();
        float maxX = Float.isNaN(mXAxis.getAxisMaximum()) ? minX + 1 : mXAxis.getAxisMaximum();
        float minY = Float.isNaN(mAxisLeft.getAxisMinimum()) ? 0 : mAxisLeft.getAxisMinimum();
        float maxY = Float.isNaN(mAxisLeft.getAxisMaximum()) ? minY + 1 : mAxisLeft.getAxisMaximum();
        float w = getWidth();
        float h = getHeight();
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = h - (line.getLimit() - minY) / (maxY - minY) * h;
            mPaint.setColor(0xFFD43D3D);
            mPaint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(0, y, w, y, mPaint);
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(s);
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = (e.getX() - minX) / Math.max(1e-3f, maxX - minX) * w;
                float y = h - (e.getY() - minY) / (maxY - minY) * h;
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(px(set.getLineWidth()));
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, mPaint);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, px(set.getCircleRadius()), mPaint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
