// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bars from the bottom, one x unit apart, their values above them and the x labels below; a tap
 * on a bar selects its entry.
 */
public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Empty in this stub, so the chart never scales. The library's setScaleEnabled turns pinch and
     * drag scaling on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    private float maxX() {
        float max = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : ((BarDataSet) set).getValues()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }

    private float unitWidth() {
        return getWidth() / (maxX() + 1);
    }

    /**
     * Draws only the bars, their values and the x labels. The library also draws the grid, axis
     * lines, legend and description.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float maxY = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : ((BarDataSet) set).getValues()) {
                maxY = Math.max(maxY, e.getY());
            }
        }
        float labels = px(mXAxis.getTextSize()) * 1.5f;
        float top = labels;
        float bottom = getHeight() - labels;
        float unit = unitWidth();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = (BarDataSet) mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float centre = (e.getX() + 0.5f) * unit;
                float half = mData.getBarWidth() * unit / 2;
                float y = maxY <= 0 ? bottom : bottom - (bottom - top) * e.getY() / maxY;
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(centre - half, y, centre + half, bottom, mPaint);
                mPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(px(set.getValueTextSize()));
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY(), e, s, null) : String.valueOf(e.getY());
                    canvas.drawText(text, centre, y - 4, mPaint);
                }
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(px(mXAxis.getTextSize()));
                canvas.drawText(mXAxis.getFormattedLabel(e.getX()), centre, getHeight() - 4, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mData != null && mSelectionListener != null) {
            int x = (int) (event.getX() / unitWidth());
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                for (BarEntry e : ((BarDataSet) mData.getDataSetByIndex(s)).getValues()) {
                    if ((int) e.getX() == x) {
                        mSelectionListener.onValueSelected(e, new Highlight(e.getX(), s));
                        return true;
                    }
                }
            }
            mSelectionListener.onNothingSelected();
        }
        return true;
    }
}
