/*
 * Shows the circle progress layout on a transparent window background, cannot be cancelled, and
 * passes each progress value to the ring, which clamps it to 0..100. The caller must dismiss it.
 */
package com.yl.lovestudy.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.yl.lovestudy.R;

/**
 * A dialog with a progress ring (an upload's progress, 0 to 100); it stays until dismissed.
 */
public class CircleProgressDialog extends Dialog {
    /**
     * The colours of the sweep gradient around the ring.
     */
    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};
    private final CircleProgress mCircleProgress;

    public CircleProgressDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_circle_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        mCircleProgress = findViewById(R.id.circle_progress);
        mCircleProgress.setGradientColors(COLORS);
    }

    public void setProgress(float progress) {
        mCircleProgress.setValue(progress);
    }
}
