/*
 * Binds a tree row for the item_tree_left layout. The view holder finds the arrow and name views
 * once. bindView turns the arrow 90 degrees clockwise for an expanded node, back to 0 otherwise,
 * and shows the node content's toString as the name.
 */
package com.yl.lovestudy.widget.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;

/**
 * A node with children: its name and the arrow that turns as it opens.
 */
public class LeftNodeBinder extends TreeViewBinder<LeftNodeBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        holder.getArrowView().setRotation(node.isExpand() ? 90 : 0);
        // Any content type works, since only toString is used.
        holder.tvName.setText(node.getContent().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_left;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private final ImageView ivArrow;
        private final TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            ivArrow = findViewById(R.id.iv_arrow);
            tvName = findViewById(R.id.tv_name);
        }

        public ImageView getArrowView() {
            return ivArrow;
        }
    }
}
