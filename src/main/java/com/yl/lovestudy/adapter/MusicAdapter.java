/*
 * Shows local music items, each with its duration formatted by DateUtils2 and a picture loaded
 * from the item's path. It keeps one selected position, and that row's duration view is drawn in
 * the selected state. A tap redraws the tapped row and the previously selected row, stores the new
 * position, then forwards it to the item click listener. clearSelection puts the choice back on
 * the first row.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.LocalMusic;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtils2;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class MusicAdapter  extends CommonAdapter<LocalMusic> {

    /**
     * Index of the selected row; it starts at 0, so the first item already shows as selected
     * before any tap.
     */
    public int selectedPosition = 0;



    public MusicAdapter(Context context,List<LocalMusic> mDatas) {
        super(context, R.layout.item_select_music,mDatas);

    }

    /**
     * Both rows are marked changed before selectedPosition is updated; RecyclerView rebinds them
     * later, so both see the new value. The listener receives only the position, with a null view
     * and holder.
     */
    private void selectItem(int position, View view) {
        // 刷新旧选中之和现选中
        notifyItemChanged(position);
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }

    /**
     * All binding happens here, not in convert; the click lambda captures the bound position,
     * which is why the lint warning is suppressed. Example: with selectedPosition 2, only row 2
     * gets setSelected(true) on its duration.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        TextView duration = holder.getView(R.id.duration);
        LocalMusic music = mDatas.get(position);
        duration.setVisibility(View.VISIBLE);
        duration.setText(DateUtils2.formatDuration(music.getDuration()));
        duration.setSelected(selectedPosition == position);
        ImageLoaderUtils.getInstance().loadImage(mContext,music.getPath(),holder.getView(R.id.music_pic));
        holder.itemView.setOnClickListener(v -> selectItem(position, v));
    }

    @Override
    public void convert(ViewHolder holder, LocalMusic bean, int position) {

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Resets to row 0 rather than to no selection, and redraws every row.
     */
    public void clearSelection() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
