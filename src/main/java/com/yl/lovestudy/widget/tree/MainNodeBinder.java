/*
 * Binds an item_tree_main row to a TreeNode. The text is the content's toString, and the check box
 * both shows and sets the node's selected flag.
 */
package com.yl.lovestudy.widget.tree;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yl.lovestudy.R;

/**
 * A leaf: its name and the box that ticks it.
 */
public class MainNodeBinder extends TreeViewBinder<MainNodeBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        holder.tvName.setText(node.getContent().toString());
        // A recycled holder still carries the listener for its previous node; without clearing it,
        // the setChecked below would write this node's state into that old node.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(node.isSelected());
        holder.cb.setOnCheckedChangeListener((button, checked) -> node.setSelected(checked));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_main;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private final TextView tvName;
        private final CheckBox cb;

        public ViewHolder(View rootView) {
            super(rootView);
            tvName = findViewById(R.id.tv_name);
            cb = findViewById(R.id.cb);
        }
    }
}
