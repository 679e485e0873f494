/*
 * Lists ResourceBank names with at most one highlighted row. The selected position gets a white
 * background and theme-colored text, and the others get another background and black text. A tap
 * selects the row before the click listener hears of it.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;

import com.just.agentweb.R;
import com.yl.lovestudy.bean.ResourceBank;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 列表
 */

public class ResourceBankDateListAdapter extends CommonAdapter<ResourceBank> {
    private static final String PAYLOAD_CHANGE_BG = "changeBg";
    /**
     * -1 means no row is selected, so every row starts unhighlighted.
     */
    public int selectedPosition = -1;

    public ResourceBankDateListAdapter(Context context, List<ResourceBank> datas) {
        super(context, 2131558898, datas);
    }

    @Override
    public void convert(ViewHolder holder, ResourceBank resourceBank, int position) {
        holder.setText(com.netease.nim.yl.R.id.tv_bar, resourceBank.getName());
        holder.itemView.setBackgroundColor(mContext.getResources()
                .getColor(position == selectedPosition ? R.color.white : 2131099731));
        holder.setTextColor(com.netease.nim.yl.R.id.tv_bar, position == selectedPosition
                ? mContext.getResources().getColor(com.netease.nim.yl.R.color.theme_color)
                : mContext.getResources().getColor(com.netease.nim.yl.R.color.black));
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        selectPosition(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }

    public final void selectPosition(final int position) {
        final int preSelected = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(selectedPosition, PAYLOAD_CHANGE_BG);
        // The previous row is refreshed so it loses its highlight, unless it was -1, meaning none
        // was selected.
        if (preSelected != -1) {
            notifyItemChanged(preSelected, PAYLOAD_CHANGE_BG);
        }
    }

    /**
     * Unlike selectPosition, this notifies nothing, so the change shows only when rows are next
     * bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
