package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.widget.tree.TreeNode;

import java.util.List;

/**
 * A screen showing the dimensions' tree.
 */
public interface CatalogView extends IView {
    void showTree(List<TreeNode> nodes);
}
