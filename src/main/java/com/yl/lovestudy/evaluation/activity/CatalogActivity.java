/*
 * Lets the user pick an evaluation dimension from a tree and returns it to the caller. initData
 * asks the presenter to load the catalog. showTree then receives the nodes, builds a
 * TreeViewAdapter with MainNodeBinder and LeftNodeBinder, and installs it. Tapping a node that has
 * children rotates its arrow. Tapping a leaf sets RESULT_OK with the item's id in "String1" and
 * its name in "String2", then finishes.
 */
package com.yl.lovestudy.evaluation.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.tree.LeftNodeBinder;
import com.yl.lovestudy.widget.tree.MainNodeBinder;
import com.yl.lovestudy.widget.tree.TreeViewAdapter;
import com.yl.lovestudy.widget.tree.TreeViewBinder;

import com.yl.lovestudy.evaluation.contract.CatalogPresenter;
import com.yl.lovestudy.evaluation.contract.CatalogView;

import java.util.Arrays;
import java.util.List;

import com.yl.lovestudy.evaluation.presenter.CatalogPresenterImpl;

import com.yl.lovestudy.evaluation.bean.CatalogItem;
import com.yl.lovestudy.widget.tree.TreeNode;

/**
 * <pre>
 *     desc   : 选择评价维度表
 *     see    : 根据层级展示用户想要的选择的某个评价维度
 * </pre>
 */
public class CatalogActivity extends BaseActivity<CatalogPresenter> implements CatalogView {


    @BindView(R.id.rv)
    public RecyclerView mTreeRvView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catalog;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CatalogPresenterImpl(this);
    }

    @Override
    public void initData() {
        mPresenter.loadCatalog();
    }

    @Override
    public void initView() {
        setTitle("选择评价维度");
    }

    @Override
    public void showTree(List<TreeNode> nodes) {

        // Each showTree call installs a new layout manager and adapter, replacing any earlier
        // tree.
        mTreeRvView.setLayoutManager(new LinearLayoutManager(this));
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(
                nodes, Arrays.asList(new TreeViewBinder[]{new MainNodeBinder(),
                new LeftNodeBinder()}));

        treeViewAdapter.setCollapseChildren(false);

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.TreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {
                // onToggle receives the opposite of the node's current state, so tapping a
                // collapsed node rotates its arrow to the expanded position.
                if (!node.isLeaf()) {
                    //有子节点才去展开和折叠
                    onToggle(!node.isExpand(),viewHolder);
                }else{
                    // Leaf content must be a CatalogItem; its id and name become the result
                    // extras.
                    CatalogItem catalogItem = (CatalogItem) node.getContent();
                    android.content.Intent result = new android.content.Intent();
                    result.putExtra("String1",catalogItem.getId());
                    result.putExtra("String2",catalogItem.getName());
                    CatalogActivity.this.setResult(RESULT_OK,result);
                    CatalogActivity.this.finish();
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {
                // The holder of every node with children must be a LeftNodeBinder.ViewHolder, or
                // this cast throws ClassCastException. rotationBy is relative (+90 when expanding,
                // -90 when collapsing), so the arrow stays correct only while expands and
                // collapses alternate.
                ImageView imgV = ((LeftNodeBinder.ViewHolder) viewHolder).getArrowView();
                imgV.animate().rotationBy(isExpand ? 90 : -90).start();

            }
        });

        mTreeRvView.setAdapter(treeViewAdapter);
    }

}
