/*
 * Shows a TreeNode tree in a RecyclerView it creates itself. rows is the flat preorder list of the
 * nodes under the invisible root whose ancestors are all expanded; refresh rebuilds it from
 * scratch at construction and after every tap or check. The inner adapter uses each node's level
 * as its view type, so the factory decides per level which binder and layout a row gets. Selection
 * lives in the nodes, and getSelectedNodes and getAllNodes walk the whole tree, hidden rows
 * included.
 */
package com.yl.lovestudy.widget.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.lovestudy.widget.treeview.base.BaseNodeViewFactory;
import com.yl.lovestudy.widget.treeview.base.CheckableNodeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree shown as a list: the rows are the nodes whose parents are expanded, each drawn by the
 * factory's binder for its level. A tap on a row expands or collapses it (onExpandChanged); a
 * checkable row's check box selects the node (onCheckChanged), only one at a time when
 * singleSelection.
 */
public class TreeView {
    private final TreeNode root;
    private final BaseNodeViewFactory factory;
    private final boolean singleSelection;
    private final RecyclerView recyclerView;
    /**
     * The root itself is never a row and its own expanded flag is not read. Each child of the root
     * is a row, and deeper nodes appear only under expanded parents.
     */
    private final List<TreeNode> rows = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory, boolean singleSelection) {
        this.root = root;
        this.factory = factory;
        this.singleSelection = singleSelection;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refresh();
    }

    public RecyclerView getView() {
        return recyclerView;
    }

    /**
     * The node of a row; null outside the list.
     */
    public TreeNode getItemData(int position) {
        return position >= 0 && position < rows.size() ? rows.get(position) : null;
    }

    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        for (TreeNode node : getAllNodes()) {
            if (node.isSelected()) selected.add(node);
        }
        return selected;
    }

    public List<TreeNode> getAllNodes() {
        List<TreeNode> all = new ArrayList<>();
        collectAll(root, all);
        return all;
    }

    /**
     * Preorder with the root excluded: each child is added before its own subtree.
     */
    private void collectAll(TreeNode node, List<TreeNode> into) {
        for (TreeNode child : node.getChildren()) {
            into.add(child);
            collectAll(child, into);
        }
    }

    private void refresh() {
        rows.clear();
        addVisible(root);
        // A full reload rather than ranged notifies, since the whole list is rebuilt.
        adapter.notifyDataSetChanged();
    }

    private void addVisible(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            rows.add(child);
            if (child.isExpanded()) addVisible(child);
        }
    }

    /**
     * Clears every node below node, root excluded, whether it is shown or not.
     */
    private void clearSelection(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            child.setSelected(false);
            clearSelection(child);
        }
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {
        @Override
        public int getItemViewType(int position) {
            // Levels come only from setLevel; addChild leaves a node at 0 unless the caller sets
            // it.
            return rows.get(position).getLevel();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The binder names its own layout: a first binder on an empty view tells it.
            int layoutId = factory.getNodeViewBinder(new View(parent.getContext()), viewType).getLayoutId();
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            BaseNodeViewBinder binder = factory.getNodeViewBinder(view, viewType);
            binder.setNode(TreeView.this);
            return binder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseNodeViewBinder binder, int position) {
            final TreeNode node = rows.get(position);
            // Level 1 rows start flush; with an indent of 40, a level-3 row starts 80 pixels in.
            binder.itemView.setPadding(binder.getChildIndent() * (node.getLevel() - 1), 0, 0, 0);
            binder.itemView.setOnClickListener(v -> {
                // Every tap flips the flag, leaf or not; the rebuild only changes rows when the
                // node has children.
                node.setExpanded(!node.isExpanded());
                binder.onExpandChanged(node, node.isExpanded());
                refresh();
            });
            if (binder instanceof CheckableNodeViewBinder) {
                final CheckableNodeViewBinder checkable = (CheckableNodeViewBinder) binder;
                View check = binder.itemView.findViewById(checkable.getCheckableId());
                if (check instanceof CompoundButton) {
                    CompoundButton box = (CompoundButton) check;
                    // The old listener belongs to whatever node this recycled row showed before,
                    // and setChecked would otherwise fire it.
                    box.setOnCheckedChangeListener(null);
                    box.setChecked(node.isSelected());
                    box.setOnCheckedChangeListener((b, isChecked) -> {
                        // Only a check clears the rest of the tree; unchecking touches just this
                        // node.
                        if (singleSelection && isChecked) clearSelection(root);
                        node.setSelected(isChecked);
                        checkable.onCheckChanged(node, isChecked);
                        // Posted, so the rebuild and notifyDataSetChanged run after this callback
                        // returns rather than inside the check box's own event.
                        recyclerView.post(TreeView.this::refresh);
                    });
                }
            }
            binder.bind(node);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
