/*
 * Holds one node of a tree list and keeps each node's depth in step with its place in the tree.
 * Adding a child points the child at its parent and renumbers the whole added subtree, while the
 * open and ticked flags are plain state read by the adapter and binders.
 */
package com.yl.lovestudy.widget.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree list: its content, its children, whether it is open and whether it is
 * ticked.
 */
public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;
    private boolean selected;
    private int height;

    public TreeNode(T content) {
        this.content = content;
    }

    /**
     * Returns this, not the child, so calls chain on the parent. A subtree built first is fixed
     * up: a child with its own child, added under a root at 0, gets heights 1 and 2.
     */
    public TreeNode addChild(TreeNode node) {
        node.parent = this;
        node.updateHeight(height + 1);
        childList.add(node);
        return this;
    }

    private void updateHeight(int newHeight) {
        height = newHeight;
        for (TreeNode child : childList) {
            child.updateHeight(newHeight + 1);
        }
    }

    public T getContent() {
        return content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The depth: 0 for a root.
     */
    public int getHeight() {
        return height;
    }
}
