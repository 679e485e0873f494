/*
 * Base of the per-layout row binders. The adapter picks one by matching its getLayoutId to the
 * node content's layout, asks it for a holder, then has it fill that holder for a node.
 */
package com.yl.lovestudy.widget.tree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the nodes whose content has this binder's layout.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
