/*
 * Shows top-level directory nodes and keeps one row marked as selected with a white background. A
 * row click first moves the selection through updateSelection, then forwards the click to the item
 * listener. Nodes with children show the iv_node icon instead of a status label; leaf nodes show a
 * completion label and may have a red highlighted title. Partial binds with the "changeBg" payload
 * repaint only backgrounds, and any other payload only renumbers the title.
 */
package com.yl.lovestudy.growth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.growth.bean.DirectoryNode;

public class GrowthDirectoryNewAdapter extends CommonAdapter<DirectoryNode> {

    //记录当前选中位置
    public int selectedPosition = 0;

    public GrowthDirectoryNewAdapter(Context context, List<DirectoryNode> datas) {
        super(context, R.layout.item_growth_directory, datas);

    }

    private void onItemClick(ViewHolder viewHolder, View v) {
        // getAdapterPosition gives the row's position when the click happens, not the one captured
        // at bind time, so the value stays right after items shift.
        updateSelection(viewHolder.getAdapterPosition());
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, viewHolder, viewHolder.getAdapterPosition());
        }
    }

    /**
     * 点击更改之前选中以及现在选中的背景
     *
     * @param position
     */
    public final void updateSelection(int position) {
        // Example: with row 2 selected, clicking row 5 sets selectedPosition to 5 and repaints
        // rows 5 and 2 through the "changeBg" payload. If the old value was -1, only the new row
        // is repainted.
        int mOldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(position, "changeBg");
        if (mOldPosition != -1)
            notifyItemChanged(mOldPosition, "changeBg");
    }

    @Override
    public void convert(ViewHolder holder, DirectoryNode node, int position) {
        holder.setText(R.id.main_title, (position + 1) + "、" + node.getName());
        List<DirectoryNode> childdata = node.getChildren();
        // The background is chosen by the holder's current adapter position, the same test the
        // "changeBg" path uses.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.sale_expanded_title));
        }
        // A node with at least one child is drawn as a branch: black title, no status label and
        // the iv_node icon. A null or empty child list makes it a leaf.
        if (childdata != null && childdata.size() > 0) {
            holder.setTextColor(R.id.main_title, Color.BLACK);
            holder.setVisible(R.id.tv_status, false);
            holder.setVisible(R.id.iv_node, true);
        } else {
            holder.setVisible(R.id.tv_status, true);
            holder.setVisible(R.id.iv_node, false);
            String status = node.getStatus();
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            // As in the child adapter, only "0" means not done; every other status shows 已完成.
            if ("0".equals(status)) {
                tvStatus.setText("未完成");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.growth_undone));
            } else {
                tvStatus.setText("已完成");
                tvStatus.setTextColor(Color.parseColor("#4b9eff"));
            }
            if (node.isHighlighted()) {
                holder.setTextColor(R.id.main_title, Color.RED);
            } else {
                holder.setTextColor(R.id.main_title, Color.BLACK);
            }
        }
        // The listener is set again on each full bind; it captures the holder, not the position,
        // and the position is read from the holder at click time.
        holder.getConvertView().setOnClickListener(v -> onItemClick(holder, v));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            // Only the first payload is checked, and it is cast to String, so every payload sent
            // to this adapter must be a String.
            if ("changeBg".equals((String) payloads.get(0))) {
                if (holder.getAdapterPosition() == selectedPosition) {
                    holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
                } else {
                    holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.sale_expanded_title));
                }
            } else {
                DirectoryNode node = mDatas.get(position);
                holder.setText(R.id.main_title, (position + 1) + "、" + node.getName());
            }
        }
    }

    /**
     * 设置默认选中的index
     *
     * @param selectedPosition
     */
    public void setSelectedIndex(int selectedPosition) {
        // Unlike updateSelection, this sends no change notification, so it only shows up on rows
        // bound after the call.
        this.selectedPosition = selectedPosition;
    }
}
