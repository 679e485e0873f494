/*
 * Loads the items saved for one level evaluation, then the whole dimension tree, and keeps the
 * tree's leaves ticked to match the current item list. Submitting sends the items' ids back in
 * list order. loadData must run first: only when it succeeds does it replace mItems and start
 * loadTree, so the ticks are worked out against the fresh items. mItems comes from
 * LevelItemPresenter and is the list the screen edits; the screen then calls onItemsMoved or
 * onItemsChanged. Every request here is registered through addRx2Destroy.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.content.Intent;

import com.yl.lovestudy.evaluation.bean.CatalogItem;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.evaluation.bean.EvaluationLevel;
import com.yl.lovestudy.evaluation.contract.LevelItemPresenter;
import com.yl.lovestudy.evaluation.contract.LevelItemView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the level evaluation the opener sent as "String2": its saved items, the
 * dimensions' tree with them ticked; the items are saved in the order shown.
 */
public class LevelItemPresenterImpl extends LevelItemPresenter {
    private final String mLevelId;
    /**
     * Starts empty, so onItemsChanged does nothing if it is called before the tree arrives;
     * loadTree replaces it.
     */
    private List<TreeNode> mNodes = new ArrayList<>();

    public LevelItemPresenterImpl(LevelItemView view, Intent intent) {
        super(view);
        // The level evaluation's id, used both to load and to save; a missing extra reaches both
        // requests as null.
        mLevelId = intent.getStringExtra("String2");
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<EvaluationLevel>>(Api.getLevelItems(mLevelId)) {
            @Override
            protected void _onNext(List<EvaluationLevel> items) {
                // Cleared before adding, so a repeated load replaces the list instead of appending
                // to it; a null answer leaves it empty.
                mItems.clear();
                if (items != null) mItems.addAll(items);
                // The tree is requested only once the items are in, so the ticks set there see
                // them; if the items fail to load, the tree is never requested.
                loadTree();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    private void loadTree() {
        addRx2Destroy(new RxSubscriber<List<Dimension>>(Api.getAllStandardType()) {
            @Override
            protected void _onNext(List<Dimension> dimensions) {
                // No ticked ids are passed here, because the selection is set right after from
                // mItems.
                mNodes = CatalogPresenterImpl.toNodes(dimensions, null);
                // Ticking runs before the view gets the nodes, so the nodes reach the view already
                // marked.
                onItemsChanged();
                mView.onTreeLoaded(mNodes);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    /**
     * The order lives in the list the screen shows and saves; nothing else holds it.
     */
    @Override
    public void onItemsMoved() {
    }

    /**
     * The tree's leaves are ticked as the items are: a removed item is unticked.
     */
    @Override
    public void onItemsChanged() {
        // Only two levels are walked: each top node's direct children count as leaves and must
        // hold a CatalogItem, or the casts throw.
        for (TreeNode node : mNodes) {
            for (Object child : node.getChildList()) {
                TreeNode leaf = (TreeNode) child;
                // A leaf is ticked exactly when containsItem reports its CatalogItem's id, so an
                // item removed from mItems unticks its leaf on the next call.
                leaf.setSelected(containsItem(((CatalogItem) leaf.getContent()).getId()));
            }
        }
    }

    @Override
    public void submit() {
        // Ids are joined with commas in mItems order, e.g. items 3, 9 and 4 give "3,9,4"; an empty
        // list sends an empty string.
        StringBuilder ids = new StringBuilder();
        for (EvaluationLevel item : mItems) {
            if (ids.length() > 0) ids.append(',');
            ids.append(item.getId());
        }
        // The dialog is dismissed on both the success and the error path.
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<String>(Api.saveLevelItems(mLevelId, ids.toString())) {
            @Override
            protected void _onNext(String msg) {
                mView.dismissDialog();
                mView.finishWithResult();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.toast(errorMsg);
            }
        });
    }
}
