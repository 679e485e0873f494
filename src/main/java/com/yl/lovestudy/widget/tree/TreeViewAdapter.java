/*
 * Flattens a forest of TreeNodes into the list a RecyclerView shows. displayNodes holds each root
 * followed, depth first, by the descendants whose ancestors are all open. Row view types are
 * layout ids, and the binder with the same id creates and fills each row. A tap toggles a node by
 * splicing its descendants into or out of displayNodes and reporting only that range, so list and
 * RecyclerView stay in step without a full reload.
 */
package com.yl.lovestudy.widget.tree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree shown as a list: the roots, and under each open node its children. A tap on a node goes
 * to the listener; unless it takes the tap, a node with children opens or closes.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in preorder; every change to this list must be matched by a notify call on the same
     * range.
     */
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> viewBinders;
    private TreeNodeListener onTreeNodeListener;
    private boolean toCollapseChild;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            for (TreeNode node : nodes) {
                // Each root is appended at the end together with its open descendants.
                addWithOpenChildren(node, displayNodes.size());
            }
        }
    }

    /**
     * Inserts node at index and, if it is open, its children and their open descendants after it;
     * returns the index just past the last inserted row so the caller can continue there.
     */
    private int addWithOpenChildren(TreeNode node, int index) {
        displayNodes.add(index++, node);
        if (node.isExpand()) {
            for (Object child : node.getChildList()) {
                index = addWithOpenChildren((TreeNode) child, index);
            }
        }
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == viewType) {
                return binder.provideViewHolder(v);
            }
        }
        throw new IllegalStateException("no binder for layout " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        // The indent is 30 pixels per level, so a node at height 2 starts 60 pixels in.
        holder.itemView.setPaddingRelative(node.getHeight() * 30, 3, 3, 3);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's current position rather than the bound one, since inserts and
            // removals above shift rows without rebinding this one.
            TreeNode selected = displayNodes.get(holder.getLayoutPosition());
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(selected, holder)) {
                return;
            }
            if (selected.isLeaf()) {
                return;
            }
            int at = displayNodes.indexOf(selected);
            if (selected.isExpand()) {
                int removed = removeOpenChildren(selected, true);
                notifyItemRangeRemoved(at + 1, removed);
            } else {
                selected.expand();
                // Example: opening the row at 3, whose one child is open with two children,
                // inserts rows 4, 5 and 6; end becomes 7 and the count is 7 - 3 - 1 = 3.
                int end = at + 1;
                for (Object child : selected.getChildList()) {
                    end = addWithOpenChildren((TreeNode) child, end);
                }
                notifyItemRangeInserted(at + 1, end - at - 1);
            }
        });
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == node.getContent().getLayoutId()) {
                binder.bindView(holder, position, node);
            }
        }
    }

    /**
     * Closes a node: its shown descendants leave the list, and with collapse-children on they
     * are closed too.
     */
    private int removeOpenChildren(TreeNode node, boolean isRoot) {
        int removed = 0;
        if (node.isExpand()) {
            for (Object child : node.getChildList()) {
                TreeNode c = (TreeNode) child;
                // Each shown child counts itself plus its own shown descendants, and those deeper
                // rows are removed first by the recursive call.
                removed += 1 + removeOpenChildren(c, false);
                displayNodes.remove(c);
            }
        }
        if (isRoot || toCollapseChild) {
            node.collapse();
        }
        return removed;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    public void setCollapseChildren(boolean toCollapseChild) {
        this.toCollapseChild = toCollapseChild;
    }

    public void setOnTreeNodeListener(TreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public interface TreeNodeListener {
        /**
         * A node was tapped; true takes the tap (the node neither opens nor closes).
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
