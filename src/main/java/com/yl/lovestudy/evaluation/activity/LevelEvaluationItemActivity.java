/*
 * Edits the presenter's list of evaluation levels. A catalog tree lets the user tick leaves, the
 * sure button syncs the presenter's items with the ticked leaves, and those items appear in a
 * three-column grid where dragging reorders and tapping removes. The presenter loads data in
 * initData and hands the tree back through onTreeLoaded. Each edit to the items is followed by
 * presenter.onItemsMoved or onItemsChanged. The complete button calls presenter.submit, which can
 * end the screen through finishWithResult with RESULT_OK.
 */
package com.yl.lovestudy.evaluation.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.evaluation.adapter.LevelEvaluationItemAdapter;
import com.yl.lovestudy.widget.MyItemTouchHelper;
import com.yl.lovestudy.widget.tree.LeftNodeBinder;
import com.yl.lovestudy.widget.tree.MainNodeBinder;
import com.yl.lovestudy.widget.tree.TreeViewAdapter;
import com.yl.lovestudy.widget.tree.TreeViewBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.yl.lovestudy.evaluation.bean.EvaluationLevel;

import com.yl.lovestudy.evaluation.contract.LevelItemPresenter;
import com.yl.lovestudy.evaluation.contract.LevelItemView;

import com.yl.lovestudy.evaluation.presenter.LevelItemPresenterImpl;

import com.yl.lovestudy.evaluation.bean.CatalogItem;
import com.yl.lovestudy.widget.tree.TreeNode;

public class LevelEvaluationItemActivity extends BaseActivity<LevelItemPresenter> implements LevelItemView {
    public LevelEvaluationItemAdapter adapter;
    @BindView(R.id.rvItem)
    public RecyclerView mRvItem;
    @BindView(R.id.treeRvView)
    public RecyclerView mTreeRvView;
    /**
     * Scratch list that onSureBtnClicked fills and then clears, so it is empty between presses.
     */
    public List<EvaluationLevel> selectedItems = new ArrayList();
    /**
     * Set by onTreeLoaded and read by onSureBtnClicked, so the tree must be loaded before sure is
     * pressed.
     */
    public List<TreeNode> treeNodes;

    public final void addSelected(String id, String name) {
        this.selectedItems.add(new EvaluationLevel(id, name));
    }

    // Walks the tree and collects every selected leaf.
    public final void collectSelected(TreeNode treeNode) {
        // A selected leaf is recorded and the recursion stops there. Any other node recurses into
        // its children, so a ticked parent adds nothing itself; only its ticked leaves are added.
        if (treeNode.isLeaf() && treeNode.isSelected()) {
            CatalogItem catalogItem = (CatalogItem) treeNode.getContent();
            addSelected(catalogItem.getId(), catalogItem.getName());
            return;
        }
        for (TreeNode child : (List<TreeNode>) treeNode.getChildList()) {
            collectSelected(child);
        }
    }

    /**
     * Both indices are adapter positions from the drag callback. An index past the end makes a
     * swap throw, the catch logs it, swaps already done are kept, and the presenter is not told.
     */
    private void moveItem(int from, int to) {
        try {
            // Adjacent swaps shift every item between the two positions by one, which is what
            // notifyItemMoved(from, to) describes. Moving 0 to 2 in [A,B,C] gives [B,C,A], not
            // [C,B,A].
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(this.adapter.getDatas(), i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(this.adapter.getDatas(), i, i - 1);
                }
            }
            // The presenter is told after the data is reordered and before the grid animates the
            // move.
            this.presenter.onItemsMoved();
            this.adapter.notifyItemMoved(from, to);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap removes the item at once, without confirmation. An invalid position throws, which is
     * logged, and the grid and presenter stay as they were.
     */
    private void removeItem(int position) {
        try {
            this.presenter.getItems().remove(position);
            this.adapter.notifyDataSetChanged();
            this.presenter.onItemsChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createPresenter() {
        // The presenter receives the launching intent and reads its own extras from it.
        this.presenter = new LevelItemPresenterImpl(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_category;
    }

    @Override
    public void initData() {
        this.presenter.loadData();
    }

    @Override
    public void initView() {
        // The title comes from the launching intent's "String1" extra.
        setTitle(getIntent().getStringExtra("String1"));
        this.adapter = new LevelEvaluationItemAdapter(this.mContext, this.presenter.getItems());
        this.mRvItem.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        this.mRvItem.setAdapter(this.adapter);
        // Each move step reported while dragging calls moveItem with that step's from and to
        // positions.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper(new MyItemTouchHelper.CallbackItemTouch() {
            @Override
            public void itemTouchOnMove(int from, int to) {
                LevelEvaluationItemActivity.this.moveItem(from, to);
            }
        }));
        itemTouchHelper.attachToRecyclerView(this.mRvItem);
        this.adapter.setListener(new LevelEvaluationItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LevelEvaluationItemActivity.this.removeItem(position);
            }
        });
    }

    @Override
    public void onTreeLoaded(List<TreeNode> list) {
        // Keeps the root nodes, whose selection flags onSureBtnClicked reads later.
        this.treeNodes = list;
        this.mTreeRvView.setLayoutManager(new LinearLayoutManager(this));
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(list, Arrays.asList(new TreeViewBinder[]{new MainNodeBinder(), new LeftNodeBinder()}));
        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.TreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder) {
                // Only non-leaf clicks rotate an arrow. A leaf click does nothing here.
                if (!treeNode.isLeaf()) {
                    onToggle(!treeNode.isExpand(), viewHolder);
                    return false;
                }
                return false;
            }

            @Override
            public void onToggle(boolean expand, RecyclerView.ViewHolder viewHolder) {
                // The cast requires non-leaf rows to be bound with a LeftNodeBinder.ViewHolder.
                ImageView arrow = ((LeftNodeBinder.ViewHolder) viewHolder).getArrowView();
                // rotationBy is relative, so the arrow's direction depends on expand and collapse
                // alternating: expanding turns it from 0 to 90 degrees, and collapsing turns it
                // back from 90 to 0.
                arrow.animate().rotationBy(expand ? 90 : -90).start();
            }
        });
        this.mTreeRvView.setAdapter(treeViewAdapter);
    }

    @OnClick({R.id.complete_btn})
    public void onCompleteBtnClicked() {
        this.presenter.submit();
    }

    @OnClick({R.id.sure_btn})
    public void onSureBtnClicked() {
        // Clears leftovers so only the current ticks are compared.
        this.selectedItems.clear();
        for (TreeNode treeNode : this.treeNodes) {
            if (treeNode.isLeaf() && treeNode.isSelected()) {
                CatalogItem catalogItem = (CatalogItem) treeNode.getContent();
                addSelected(catalogItem.getId(), catalogItem.getName());
            } else {
                collectSelected(treeNode);
            }
        }
        // With nothing ticked the grid is left as it is, so this button never empties the list.
        // Items are removed one by one by tapping.
        if (this.selectedItems.size() <= 0) {
            return;
        }
        // Add newly selected levels, then drop the ones no longer selected
        for (EvaluationLevel evaluationLevel : this.selectedItems) {
            // Matching by id prevents duplicates. New levels are added at the end, and existing
            // items keep their dragged order.
            if (!this.presenter.containsItem(evaluationLevel.getId())) {
                this.presenter.getItems().add(new EvaluationLevel(evaluationLevel.getId(), evaluationLevel.getName()));
            }
        }
        // Example: items [A,B] with B and C ticked. The add loop gives [A,B,C], and this removal
        // pass leaves [B,C].
        Iterator<EvaluationLevel> it = this.presenter.getItems().iterator();
        while (it.hasNext()) {
            EvaluationLevel next = it.next();
            boolean found = false;
            Iterator<EvaluationLevel> it2 = this.selectedItems.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (it2.next().getId().equals(next.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the presenter's list.
                it.remove();
            }
        }
        this.selectedItems.clear();
        this.adapter.notifyDataSetChanged();
        // The presenter is told only after the grid has been redrawn from the updated list.
        this.presenter.onItemsChanged();
    }

    @Override
    public void finishWithResult() {
        // The result intent carries no extras; only RESULT_OK tells the caller that submit
        // finished.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
