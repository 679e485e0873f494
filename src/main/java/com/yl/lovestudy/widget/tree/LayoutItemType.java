package com.yl.lovestudy.widget.tree;

/**
 * The content of a tree node: the row layout that its binder draws.
 */
public interface LayoutItemType {
    int getLayoutId();
}
