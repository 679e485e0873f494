/*
 * Fetches every dimension and turns the reply into a two-level tree for the view. toNodes is
 * static and takes the ids to pre-tick, so other screens can build the same tree with a selection.
 * loadCatalog passes none, so its tree starts with nothing ticked.
 */
package com.yl.lovestudy.evaluation.presenter;

import com.yl.lovestudy.evaluation.bean.CatalogItem;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.evaluation.contract.CatalogPresenter;
import com.yl.lovestudy.evaluation.contract.CatalogView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The dimensions that the add-evaluation screen offers (getAllStandardType), as tree nodes.
 */
public class CatalogPresenterImpl extends CatalogPresenter {

    public CatalogPresenterImpl(CatalogView view) {
        super(view);
    }

    @Override
    public void loadCatalog() {
        addRx2Destroy(new RxSubscriber<List<Dimension>>(Api.getAllStandardType()) {
            @Override
            protected void _onNext(List<Dimension> dimensions) {
                mView.showTree(toNodes(dimensions, null));
            }

            @Override
            protected void _onError(String errorMsg) {
                // Errors only toast; the tree already shown stays.
                mView.toast(errorMsg);
            }
        });
    }

    /**
     * The dimensions as nodes, two levels as the add-evaluation screen offers them: a dimension
     * and its child dimensions to pick; those whose id is in ticked start ticked.
     */
    public static List<TreeNode> toNodes(List<Dimension> dimensions, Collection<String> ticked) {
        List<TreeNode> nodes = new ArrayList<>();
        // A null reply gives an empty tree instead of failing.
        if (dimensions == null) return nodes;
        for (Dimension dimension : dimensions) {
            // Top-level items get false and children get true as CatalogItem's last argument, and
            // only children are ever set selected.
            TreeNode<CatalogItem> node = new TreeNode<>(new CatalogItem(dimension.getId(), dimension.getName(), false));
            if (dimension.getList() != null) {
                // Only one level of children is read; a child's own list never becomes nodes.
                for (Dimension child : dimension.getList()) {
                    TreeNode<CatalogItem> leaf = new TreeNode<>(new CatalogItem(child.getId(), child.getName(), true));
                    // Example: with ticked holding 7 and children 7 and 8, child 7 starts selected
                    // and 8 does not; a null ticked leaves all unselected.
                    leaf.setSelected(ticked != null && ticked.contains(child.getId()));
                    node.addChild(leaf);
                }
            }
            nodes.add(node);
        }
        return nodes;
    }
}
