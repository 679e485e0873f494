/*
 * A ConstraintLayout that, on each change of focus, animates its scale to 1.1 when it takes the
 * focus or back to 1 when it loses it, then tells the registered FocusChangeCall which view
 * changed and whether it has the focus.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A card that grows a little while it has the focus, and tells its listener when the focus comes
 * or goes.
 */
public class ScaleConstraintLayout extends ConstraintLayout {
    private static final float FOCUS_SCALE = 1.1f;

    public interface FocusChangeCall {
        void onItemFocused(View view, boolean hasFocus);
    }

    private FocusChangeCall mFocusChangeCall;

    public ScaleConstraintLayout(Context context) {
        super(context);
    }

    public ScaleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusChangeCall(FocusChangeCall focusChangeCall) {
        mFocusChangeCall = focusChangeCall;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // 1.1 makes the card 10 percent larger, around its centre by default.
        float scale = focused ? FOCUS_SCALE : 1f;
        // Scaling does not change the layout, so the grown card can overlap its neighbours for the
        // 150 ms animation and after it.
        animate().scaleX(scale).scaleY(scale).setDuration(150).start();
        if (mFocusChangeCall != null) {
            // The listener is told right away, while the animation is still running.
            mFocusChangeCall.onItemFocused(this, focused);
        }
    }
}
