package com.yl.lovestudy.widget.treeview.base;

import android.view.View;

import com.yl.lovestudy.widget.treeview.TreeNode;

/**
 * Tree row with a checkable view; check changes are ignored unless overridden.
 */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {
    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableId();

    public void onCheckChanged(TreeNode item, boolean isChecked) {

    }
}
