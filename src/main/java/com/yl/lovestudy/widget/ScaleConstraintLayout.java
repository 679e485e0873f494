package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A list row that grows a little while it has the focus, and tells its listener when the focus
 * comes or goes.
 */
public class ScaleConstraintLayout extends ConstraintLayout {
    private FocusChangeCall mFocusChangeCall;

    public ScaleConstraintLayout(Context context) {
        super(context);
    }

    public ScaleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFocusChangeCall(FocusChangeCall focusChangeCall) {
        mFocusChangeCall = focusChangeCall;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        float scale = gainFocus ? 1.1f : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(150).start();
        if (mFocusChangeCall != null) {
            mFocusChangeCall.onFocusChange(this, gainFocus);
        }
    }

    public interface FocusChangeCall {
        void onFocusChange(View view, boolean hasFocus);
    }
}
