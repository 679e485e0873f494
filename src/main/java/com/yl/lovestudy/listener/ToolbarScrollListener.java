package com.yl.lovestudy.listener;

import android.app.Activity;

/**
 * Follows the scrolling of a screen's list for its title bar (ToolbarLayout.setScrollListener).
 */
public class ToolbarScrollListener {
    private final Activity mActivity;

    public ToolbarScrollListener(Activity activity) {
        mActivity = activity;
    }
}
