package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that gives the focus back to the item that had it last when the focus comes into it
 * again.
 */
public class FocusKeepRecyclerView extends RecyclerView {
    private View mLastFocused;

    public FocusKeepRecyclerView(Context context) {
        super(context);
    }

    public FocusKeepRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusKeepRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        mLastFocused = child;
    }

    @Override
    public void addFocusables(java.util.ArrayList<View> views, int direction, int focusableMode) {
        if (!hasFocus() && mLastFocused != null && mLastFocused.getParent() == this && mLastFocused.isFocusable()) {
            views.add(mLastFocused);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }
}
