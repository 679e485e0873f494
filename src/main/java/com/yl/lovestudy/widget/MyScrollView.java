package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells when scrolling starts, moves and, 100 ms after the last move, ends.
 */
public class MyScrollView extends ScrollView {
    private static final long END_DELAY = 100;
    private ScrollStateListener mListener;
    private boolean mScrolling;
    private final Runnable mScrollEnd = () -> {
        mScrolling = false;
        if (mListener != null) mListener.scrollEnd();
    };

    public interface ScrollStateListener {
        void scrollStart();

        void scrollEnd();

        void scrollChanged(int scrollY, int oldScrollY);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStateListener(ScrollStateListener listener) {
        mListener = listener;
    }

    /**
     * The height of the whole content, for the screens that load more at its end.
     */
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) return;
        if (!mScrolling) {
            mScrolling = true;
            mListener.scrollStart();
        }
        mListener.scrollChanged(t, oldt);
        removeCallbacks(mScrollEnd);
        postDelayed(mScrollEnd, END_DELAY);
    }
}
