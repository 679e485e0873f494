/*
 * Draws a pie-shaped progress indicator: a filled wedge at the view's center that grows clockwise
 * from a start angle as progress rises, with an optional outline circle around it. Colors, radius,
 * start angle and outline width come from XML attributes, falling back to the field values. The
 * center is recomputed on each size change, and setProgress stores the value and asks for a redraw
 * from any thread.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.yl.lovestudy.R;

public class RoundProgress extends View {

    private int mProgressColor = 0xffffffff;
    private float mRadius = 60;
    private int mStartAngle = 270;
    private Paint mPaint;
    private int mCenterX;
    private int mCenterY;
    private int mStrokeColor = 0xffffffff;
    /**
     * Defaults to zero, and at zero onDraw skips the outline circle.
     */
    private float mStrokeWidth;
    private int mProgress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);

            // Attributes are read by index 0 to 4, so they depend on the order of entries in the
            // RoundProgress styleable.
            mProgressColor = a.getColor(0, mProgressColor);
            mRadius = a.getDimension(1, mRadius);
            mStartAngle = a.getInteger(2, mStartAngle);
            mStrokeColor = a.getColor(3, mStrokeColor);
            mStrokeWidth = a.getDimension(4, mStrokeWidth);

            a.recycle();
        }

        mPaint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a view 101 pixels wide gets a center x of 50.
        mCenterX = w / 2;
        mCenterY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mStrokeWidth != 0) {
            mPaint.setColor(mStrokeColor);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            // With radius 60 and width 4, the stroke is centered at 61 and spans 59 to 63, so it
            // overlaps the wedge's edge by about one pixel.
            canvas.drawCircle(mCenterX, mCenterY, mRadius - 1 + mStrokeWidth / 2, mPaint);
        }

        mPaint.setColor(mProgressColor);
        mPaint.setStrokeWidth(0);
        mPaint.setAntiAlias(true);
        // FILL style, together with useCenter true below, closes the arc through the center into a
        // pie slice. At progress 25 from angle 270, the wedge covers the top-right quarter.
        mPaint.setStyle(Paint.Style.FILL);
        // progress 0-100 maps to a sweep of 0-360 degrees
        canvas.drawArc(new RectF(mCenterX - mRadius,
                                 mCenterY - mRadius,
                                 mCenterX + mRadius,
                                 mCenterY + mRadius),
                       mStartAngle,
                       3.6f * mProgress,
                       true,
                       mPaint);
    }

    public synchronized void setProgress(int progress) {
        if (progress > 100 || progress < 0) {
            new IllegalArgumentException("进度只能在0-100");
        }

        mProgress = progress;
        // postInvalidate queues the redraw on the UI thread, so callers may update progress from a
        // background thread.
        postInvalidate();
    }
}
