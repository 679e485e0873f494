/*
 * Text list where the selected row's text is drawn in the theme color and every other row in main
 * black. Tapping a row selects it, redraws the old and the new rows, then notifies the item click
 * listener with the row view.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.NormItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NormalItemAdapter extends CommonAdapter<NormItem> {
	/**
	 * Starts at 0, so the first row is highlighted at first; setSelectedPosition treats -1 as no
	 * previous row.
	 */
	public int selectedPosition = 0;

    public NormalItemAdapter(Context context,List<NormItem> mDatas) {
        super(context, R.layout.item_normal_item,mDatas);
    }

    @Override
    public void convert(ViewHolder holder, NormItem normItem,final int position) {
	    TextView tv = holder.getView(R.id.tv_item);
	    tv.setText(normItem.getName());
	    holder.itemView.setOnClickListener(v -> onItemClick(position,holder,v));
	    // The color is chosen on every bind, so a rebind after a selection change recolors the
	    // row.
	    tv.setTextColor(position == selectedPosition? mContext.getResources().getColor(R.color
			    .theme_color):mContext.getResources().getColor(R.color.main_black));
    }

    private void onItemClick(int position,ViewHolder holder,View v) {
    	setSelectedPosition(position);
	    if (mOnItemClickListener!=null){
		    mOnItemClickListener.onItemClick(holder.itemView,holder,position);
	    }
    }

    /**
     * Notifies the new row first, then the old one unless it was -1. Example: moving from 2 to 5
     * marks rows 5 and 2 with the "changeBg" payload. Selecting the same row twice notifies it
     * twice.
     */
    public final void setSelectedPosition(int position) {
	    int temp = selectedPosition;
		selectedPosition = position;
		notifyItemChanged(selectedPosition,"changeBg");
		if (temp!=-1) {
			notifyItemChanged(temp,"changeBg");
		}
    }

}
