package com.yl.lovestudy.widget.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree list: its value, its level (the invisible root is 0, its rows 1, theirs 2...),
 * its children, whether they show (expanded) and whether it is selected.
 */
public class TreeNode {
    private final Object value;
    private int level;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * The invisible root of a tree; its children are the top rows.
     */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.setExpanded(true);
        return root;
    }

    public Object getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
