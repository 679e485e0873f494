package com.yl.lovestudy.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages the calendar's months; the page START_POSITION shows the adapter's page date, the ones
 * before and after the months before and after. Paging by swipe can be switched off.
 */
public class MonthPager extends ViewPager {
    public static final int START_POSITION = 1000;
    /**
     * The page the adapter counts the months from.
     */
    public static int currentPage = START_POSITION;

    private boolean scrollable = true;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
