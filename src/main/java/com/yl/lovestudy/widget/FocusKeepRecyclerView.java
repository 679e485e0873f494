/*
 * A RecyclerView that remembers which row last took the focus and, when the focus is asked for
 * again, gives it to that row if it is still attached, otherwise to the first attached row, and
 * only then to the list itself.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that gives the focus back to the item that had it last when the focus comes back to the
 * list.
 */
public class FocusKeepRecyclerView extends RecyclerView {
    private View mLastFocused;

    public FocusKeepRecyclerView(Context context) {
        super(context);
        init();
    }

    public FocusKeepRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With FOCUS_AFTER_DESCENDANTS the list takes the focus itself only when none of its rows
        // will.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // This is the direct child, the row, and not the deeper view inside it that has the focus.
        mLastFocused = child;
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // The parent check skips a remembered row that has been scrolled off and detached or
        // reused elsewhere.
        if (mLastFocused != null && mLastFocused.getParent() == this && mLastFocused.requestFocus()) {
            return true;
        }
        // The first attached child is the first row on screen, which need not be the adapter's
        // position 0.
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null && first.requestFocus()) {
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }
}
