/*
 * Adds a checkable view to the tree row holder. getCheckableId forwards to getCheckableViewId,
 * whose default of zero subclasses override, and onCheckChanged is an empty hook for check
 * changes.
 */
package com.yl.lovestudy.widget.treeview.base;

import android.view.View;

import com.yl.lovestudy.widget.treeview.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {
    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public int getCheckableId() {
        return getCheckableViewId();
    }

    /**
     * The main version's name of getCheckableId.
     */
    public int getCheckableViewId() {
        return 0;
    }

    public void onCheckChanged(TreeNode item, boolean isChecked) {

    }
}
