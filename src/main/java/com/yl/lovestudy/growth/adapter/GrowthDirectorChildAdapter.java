/*
 * Shows child directory nodes as numbered rows, each with a completion label and a title colour. A
 * full bind sets the number, the status text and colour, and a red title for highlighted nodes. A
 * bind that carries a payload only rewrites the numbered title, so the list can renumber rows
 * without repainting their status.
 */
package com.yl.lovestudy.growth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.growth.bean.DirectoryNode;

public class GrowthDirectorChildAdapter extends CommonAdapter<DirectoryNode> {

    public GrowthDirectorChildAdapter(Context context, List<DirectoryNode> datas) {
        super(context, R.layout.item_growth_directory_child, datas);

    }


    @Override
    public void convert(ViewHolder holder, DirectoryNode node, int position) {
        holder.setText(R.id.main_title, node.getName());
        // Numbering is 1-based: position 0 with name "Intro" shows "(1) Intro".
        holder.setText(R.id.main_title, "(" + (position + 1) + ") " + node.getName());
        holder.setVisible(R.id.tv_status, true);
        String status = node.getStatus();
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // Only the exact string "0" counts as not done; any other value, including null, shows
        // 已完成.
        if ("0".equals(status)) {
            tvStatus.setText("未完成");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.growth_undone));
        } else {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(Color.parseColor("#4b9eff"));
        }
        // Both branches set the title colour, so a recycled row never keeps red text from a
        // highlighted node.
        if (node.isHighlighted()) {
            holder.setTextColor(R.id.main_title, Color.RED);
        } else {
            holder.setTextColor(R.id.main_title, Color.BLACK);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert; any payload only refreshes the
        // number and name, leaving status and colours as they were.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            DirectoryNode node = mDatas.get(position);
            holder.setText(R.id.main_title, "(" + (position + 1) + ") " + node.getName());
        }
    }
}
