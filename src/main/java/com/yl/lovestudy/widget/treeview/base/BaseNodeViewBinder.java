/*
 * RecyclerView holder base class for tree rows. bind and onExpandChanged forward to the hooks
 * bindView and onNodeToggled, which do nothing by default, so a subclass may override either name.
 * A subclass supplies its layout id, and setNode stores a TreeView in the public node field.
 */
package com.yl.lovestudy.widget.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.widget.treeview.TreeView;
import com.yl.lovestudy.widget.treeview.TreeNode;

public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {
    public TreeView node;

    public void bind(TreeNode treeNode) {
        bindView(treeNode);
    }

    /**
     * The main version's name of bind.
     */
    public void bindView(TreeNode treeNode) {
    }

    public abstract int getLayoutId();

    public void onExpandChanged(TreeNode item, boolean isExpand) {
        onNodeToggled(item, isExpand);
    }

    /**
     * The main version's name of onExpandChanged.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public void setNode(TreeView node) {
        this.node = node;
    }

    public int getChildIndent() {
        return 0;
    }

}
