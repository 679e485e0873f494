/*
 * A View that keeps a value and a total and, on each draw, fills a rectangle from the bottom in
 * proportion to value over total. It leaves one text height free at the top, so the value written
 * above the fill still has room when the bar is full. setData stores both numbers and asks for a
 * redraw.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical bar filled from the bottom by value out of total (a vote's count), the value written
 * above the fill.
 */
public class PPColumn extends View {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mValue;
    private int mTotal;

    public PPColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(Color.parseColor("#FC7F09"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled by the screen density, so the text is about the same size on every screen.
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(int value, int total) {
        mValue = value;
        mTotal = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getTextSize();
        // The fill never goes into the top text height, leaving room for the number.
        float room = getHeight() - textHeight;
        // With a height of 200 and density 2 the text is 24, leaving 176; value 30 of 60 fills 88.
        // A total of 0 or less draws no fill, and a value above the total is capped at a full bar.
        float fill = mTotal <= 0 ? 0 : room * Math.min(1f, (float) mValue / mTotal);
        canvas.drawRect(0, getHeight() - fill, getWidth(), getHeight(), mBarPaint);
        // The baseline sits 4 px above the top of the fill; with the numbers above, that is at
        // 108.
        canvas.drawText(String.valueOf(mValue), getWidth() / 2f, getHeight() - fill - 4, mTextPaint);
    }
}
