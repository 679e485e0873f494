// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** The slices of the one series, each its share of the whole, with their values inside. */
public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean draw) {
        mDrawEntryLabels = draw;
    }

    /**
     * Ignored here; in MPAndroidChart the description set this way is drawn on the chart.
     */
    public void setDescription(Description description) {
    }

    /**
     * Ignored: this stub draws solid wedges with no centre hole, while MPAndroidChart's pie draws
     * a hole sized by this percentage of the radius.
     */
    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0;
        for (PieEntry e : set.getValues()) {
            total += e.getY();
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360 * e.getY() / total;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, mPaint);
            double middle = Math.toRadians(start + sweep / 2);
            float x = (float) (oval.centerX() + size / 3 * Math.cos(middle));
            float y = (float) (oval.centerY() + size / 3 * Math.sin(middle));
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(px(set.getValueTextSize()));
            mPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, 0, null) : String.valueOf(e.getY()), x, y, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), x, y + px(set.getValueTextSize()), mPaint);
            }
            start += sweep;
        }
    }
}
