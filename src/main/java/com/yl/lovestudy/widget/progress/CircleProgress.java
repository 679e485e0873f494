/*
 * Draws inside the square of the smaller side, at the top-left. It draws a light grey full ring,
 * then a gradient arc from the top sweeping clockwise by the value's share of 360 degrees, then
 * the value truncated to a whole percent in the centre. setValue clamps the value to 0..100 and
 * redraws.
 */
package com.yl.lovestudy.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100), in the given gradient, and shows
 * the value as a percentage in its middle.
 */
public class CircleProgress extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int[] mGradientColors = {Color.GREEN, Color.GREEN};
    private float mValue;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(8 * density);
        mBackPaint.setColor(Color.LTGRAY);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(8 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(20 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setGradientColors(int[] colors) {
        mGradientColors = colors;
        invalidate();
    }

    public void setValue(float value) {
        // Clamping keeps the sweep within one turn: 150 becomes 100 and a negative value becomes
        // 0.
        mValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Inset by the stroke width so the stroke, centred on the path, stays inside the square.
        mRect.set(inset, inset, size - inset, size - inset);
        // The shader is rebuilt on each draw because its centre depends on the current size;
        // SweepGradient needs at least two colours.
        mArcPaint.setShader(new SweepGradient(size / 2, size / 2, mGradientColors, null));
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Example: a value of 37.9 sweeps 136.44 degrees and the text shows 37%.
        canvas.drawArc(mRect, -90, 360 * mValue / 100, false, mArcPaint);
        // Subtracting half of ascent plus descent centres the text vertically on size / 2.
        canvas.drawText((int) mValue + "%", size / 2, size / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
