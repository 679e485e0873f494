/*
 * A red oval TextView with centred white text that notes where a touch went down and, when it is
 * let go, measures the straight-line distance from there. If that distance is more than three
 * times the view's width, it calls its listener. The view never moves with the finger; move events
 * go to the TextView's own handling.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The unread count's red dot: dragged away far enough, it tells its listener (which hides it).
 */
public class DragPointView extends TextView {
    private OnDragListener mDragListener;
    private float mDownX;
    private float mDownY;

    public interface OnDragListener {
        void onDragOut();
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        setBackground(dot);
    }

    public void setDragListener(OnDragListener listener) {
        mDragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates are used, so the distance is measured on the screen and not
                // relative to the view.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // Returning true on the press is what keeps the later move and release events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                // Let go farther than three dots' width from where it was: dragged away.
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // For example, a 40 px wide dot let go 150 px to the right gives a distance of
                // 150, more than 120, so onDragOut is called.
                if (Math.hypot(dx, dy) > getWidth() * 3 && mDragListener != null) {
                    mDragListener.onDragOut();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
