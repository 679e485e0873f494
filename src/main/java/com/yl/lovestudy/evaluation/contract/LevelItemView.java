package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.widget.tree.TreeNode;

import java.util.List;

/**
 * The screen where a level evaluation's items are picked and ordered.
 */
public interface LevelItemView extends IView {
    void onTreeLoaded(List<TreeNode> nodes);

    void finishWithResult();
}
