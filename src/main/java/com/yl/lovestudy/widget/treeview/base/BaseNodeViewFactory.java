package com.yl.lovestudy.widget.treeview.base;

import android.view.View;

/**
 * Gives a tree list the row binder of a level (viewType is the node's level).
 */
public abstract class BaseNodeViewFactory {
    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);
}
