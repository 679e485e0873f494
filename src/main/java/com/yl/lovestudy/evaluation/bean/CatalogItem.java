package com.yl.lovestudy.evaluation.bean;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.tree.LayoutItemType;

/**
 * An evaluation dimension as a node of the catalogue tree: a dimension with children is drawn as
 * a branch, one without as a leaf to tick.
 */
public class CatalogItem implements LayoutItemType {
    private final String id;
    private final String name;
    private final boolean leaf;

    public CatalogItem(String id, String name, boolean leaf) {
        this.id = id;
        this.name = name;
        this.leaf = leaf;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getLayoutId() {
        return leaf ? R.layout.item_tree_main : R.layout.item_tree_left;
    }

    @Override
    public String toString() {
        return name;
    }
}
