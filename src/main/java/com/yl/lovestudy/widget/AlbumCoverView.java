/*
 * An image view that turns around its centre while audio plays. One animator is built once, and
 * start and pause keep its angle across pauses.
 */
package com.yl.lovestudy.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The album cover of the audio player: it turns while the audio plays.
 */
public class AlbumCoverView extends AppCompatImageView {
    private final ObjectAnimator mRotation;

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animation goes 0 to 360 degrees of the view's "rotation" property. It takes 20000 ms
        // for each turn, at an even speed, and repeats without end.
        mRotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        mRotation.setDuration(20000);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void start() {
        // After a pause, resume goes on from the same angle rather than back to 0. A second start
        // while it runs does nothing.
        if (mRotation.isPaused()) {
            mRotation.resume();
        } else if (!mRotation.isStarted()) {
            mRotation.start();
        }
    }

    public void pause() {
        // Freezes the cover at its current angle.
        mRotation.pause();
    }
}
