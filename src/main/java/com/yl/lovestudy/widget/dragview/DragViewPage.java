package com.yl.lovestudy.widget.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The drag viewer's pager: it lets the drag layout take a downward drag.
 */
public class DragViewPage extends ViewPager {

    private DragViewLayout dragViewLayout;

    public DragViewPage(Context context) {
        super(context);
    }

    public DragViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragViewLayout(DragViewLayout dragViewLayout) {
        this.dragViewLayout = dragViewLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // a pointer index lost between the pager and the drag layout
            return false;
        }
    }
}
