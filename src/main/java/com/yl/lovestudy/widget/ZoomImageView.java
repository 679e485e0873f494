/*
 * Shows the picture fit-centred until the first pinch. The pinch copies the current fit-centre
 * matrix into mMatrix and switches to MATRIX scaling. From then on, each scale step multiplies
 * mMatrix about the fingers' focus point. reset() clears the matrix and returns to fit-centre.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that pinches to zoom; reset() shows it whole again.
 */
public class ZoomImageView extends AppCompatImageView {
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Only on the first scale step after creation or reset. Copying the displayed
                // matrix first keeps the picture from jumping when the scale type changes.
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // The factors multiply. Two steps of 1.2 zoom to 1.44 times, centred on the point
                // between the fingers. Nothing here limits how far in or out it zooms.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // The superclass still sees every event, so clicks keep working. Returning true keeps the
        // rest of each gesture coming here.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Clearing mMatrix together with the scale type means the next pinch copies the fit-centre
     * matrix afresh.
     */
    public void reset() {
        mMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }
}
