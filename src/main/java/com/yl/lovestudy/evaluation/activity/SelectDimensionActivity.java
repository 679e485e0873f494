/*
 * Shows a tree of evaluation dimensions in a RecyclerView and, on confirm, returns the selected
 * leaves as two comma-joined strings of ids and names. The presenter is built from the launching
 * intent, loadData is started in initData, and the presenter hands the root nodes back through
 * showTree, which stores them in nodes. onSureClicked walks those roots with collectSelection, and
 * appendSelection adds to ids and names in the same step, so the two strings stay aligned entry by
 * entry. With nothing selected a toast is shown and the screen stays open. Otherwise the strings
 * go back under the extras "String1" and "String2" with RESULT_OK.
 */
package com.yl.lovestudy.evaluation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.tree.LeftNodeBinder;
import com.yl.lovestudy.widget.tree.MainNodeBinder;
import com.yl.lovestudy.widget.tree.TreeViewAdapter;
import com.yl.lovestudy.widget.tree.TreeViewBinder;

import java.util.Arrays;
import java.util.List;

import com.yl.lovestudy.evaluation.contract.SelectDimensionPresenter;
import com.yl.lovestudy.evaluation.contract.SelectDimensionView;

import com.yl.lovestudy.evaluation.presenter.SelectDimensionPresenterImpl;

import com.yl.lovestudy.evaluation.bean.CatalogItem;
import com.yl.lovestudy.widget.tree.TreeNode;

public class SelectDimensionActivity extends BaseActivity<SelectDimensionPresenter> implements SelectDimensionView {

    @BindView(R.id.tree_recycler_view)public RecyclerView mTreeRvView;

    /**
     * Root nodes from showTree; this stays null until showTree has run, and onSureClicked iterates
     * it.
     */
    public List<TreeNode> nodes;
    /**
     * Both strings start empty; appendSelection uses the emptiness of ids alone to decide whether
     * a comma prefix is needed.
     */
    public String ids = "";
    public String names = "";

    @Override
    public void createPresenter() {
        presenter = new SelectDimensionPresenterImpl(this,getIntent());
    }

    @Override
    public void initView() {
        setTitle("\u9009\u62e9\u8bc4\u4ef7\u7ef4\u5ea6");
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_dimension;
    }

    @Override
    public void showTree(List<TreeNode> nodes) {
        this.nodes = nodes;

        mTreeRvView.setLayoutManager(new LinearLayoutManager(this));

        final TreeViewAdapter adapter = new TreeViewAdapter(
                nodes, Arrays.asList(new TreeViewBinder[]{new MainNodeBinder(), new LeftNodeBinder()}));
        // Monitor node status changes
        adapter.setOnTreeNodeListener(new TreeViewAdapter.TreeNodeListener() {
            // Only non-leaf rows rotate their arrow, and onToggle receives the opposite of the
            // node's current expand state.
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // The last graded dimension is the leaf node, which cannot be expanded or contracted.
                if (!node.isLeaf()){
                    onToggle(!node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean required, RecyclerView.ViewHolder holder) {
                // Expand or collapse status changes
                LeftNodeBinder.ViewHolder viewHolder = (LeftNodeBinder.ViewHolder) holder;
                // flip the arrow
                final ImageView ivArrow = viewHolder.getArrowView();
                // rotationBy is relative, so +90 on expand and then -90 on collapse brings the
                // arrow back to its starting angle.
                final int rotateDegree = required ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
            }
        });

        mTreeRvView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_sure})
    public void onSureClicked() {

        // A selected leaf at root level is taken directly, and every other root is searched
        // recursively. Example: root A with a selected leaf B and an unselected leaf C yields ids
        // "B".
        for (TreeNode node : nodes){
            if (node.isLeaf() && node.isSelected()){
                CatalogItem item = (CatalogItem)node.getContent();
                appendSelection(item.getId(), item.getName());
            }else {
                collectSelection(node);
            }
        }

        if (TextUtils.isEmpty(ids)){
            showToast("\u8bf7\u9009\u62e9\u8bc4\u4ef7\u7ef4\u5ea6\uff01");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("String1",ids);
        intent.putExtra("String2",names);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Example: ("3","X") on empty state gives ids "3" and names "X"; then ("7","Y") gives "3,7"
     * and "X,Y".
     */
    public final void appendSelection(String id, String name){
        if (TextUtils.isEmpty(ids)){
            ids = id;
            names = name;
        }else {
            ids += "," + id;
            names += "," + name;
        }
    }

    /**
     * A selected non-leaf node is not added itself; only its selected leaf descendants are. An
     * unselected leaf also reaches the else branch, so getChildList must return an iterable list
     * for leaves.
     */
    public void collectSelection(TreeNode node){
        if (node.isLeaf() && node.isSelected()){
            CatalogItem item = (CatalogItem)node.getContent();
            appendSelection(item.getId(), item.getName());
        }else {
            List<TreeNode> children = node.getChildList();
            for (TreeNode node1 : children){
                collectSelection(node1);
            }
        }
    }

}
