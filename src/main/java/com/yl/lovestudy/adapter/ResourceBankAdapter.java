/*
 * Shows ResourceBank names as tabs. The selected position gets a white background and
 * theme-colored text, and the rest get another background and black text. A tap moves the
 * selection first and then notifies the click listener.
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
 * 资源库标签适配器
 */

public class ResourceBankAdapter extends CommonAdapter<ResourceBank> {
    private static final String PAYLOAD_CHANGE_BG = "changeBg";
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public ResourceBankAdapter(Context context, List<ResourceBank> datas) {
        super(context, 2131558898, datas);
    }

    @Override
    public void convert(ViewHolder holder, ResourceBank resourceBank, int position) {
        holder.setText(com.netease.nim.yl.R.id.tv_bar, resourceBank.getName());
        holder.itemView.setBackgroundColor(mContext.getResources()
                .getColor(position == selectedPosition ? R.color.white : 2131100706));
        holder.setTextColor(com.netease.nim.yl.R.id.tv_bar, position == selectedPosition
                ? mContext.getResources().getColor(com.netease.nim.yl.R.color.theme_color)
                : mContext.getResources().getColor(com.netease.nim.yl.R.color.black));
        // Selection is tracked by position alone, so inserting or removing items does not move it
        // with its item.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        selectPosition(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }

    public final void selectPosition(final int position) {
        // Both the new and the old rows are refreshed so each rebinds its colors. A value of -1
        // means there is no previous row to clear, and tapping the selected tab refreshes that row
        // twice.
        final int preSelected = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(selectedPosition, PAYLOAD_CHANGE_BG);
        if (preSelected != -1) {
            notifyItemChanged(preSelected, PAYLOAD_CHANGE_BG);
        }
    }
}
