package com.yl.lovestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A screen's title bar.
 */
public class ToolbarLayout extends LinearLayout {

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
