/*
 * Shows picked local media as a grid of thumbnails followed by an "add" cell, with at most
 * maxCount cells. onBindViewHolder is overridden and decides each cell's role from its position,
 * so convert does nothing. Deleting an item and tapping the add cell both report through the
 * inherited item-click listener. Tapping a thumbnail opens a preview of every picked item's path.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;


import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends CommonAdapter<LocalMedia> {
    /**
     * This cap counts the add cell as well. Once the data reaches the cap, the add cell is no
     * longer shown.
     */
    public int maxCount = 8;

    public ImageAdapter(Context context, List<LocalMedia> datas) {
        super(context, R.layout.item_image, datas);
    }


    @Override
    public void convert(ViewHolder holder, LocalMedia item, int position) {

    }


    /**
     * The list is changed and fully refreshed before the listener runs. The listener gets the
     * removed item's former position.
     */
    private void deleteItem(int position, View v) {
        mDatas.remove(position);
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, null, position);
        }
    }

    private void previewItem(int position, View v) {
        previewImages(position);
    }

    private void onAddClicked(int position, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, null, position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions below the data size are thumbnails. The one position after them is the add
        // cell, which hides the delete icon and routes taps to onAddClicked.
        if (position < mDatas.size()) {
            ImageLoaderUtils.getInstance().display(mContext, mDatas.get(position).getAvailablePath(), (ImageView) holder.getView(R.id.iv_picture));
            holder.setVisible(R.id.iv_del, true)
                    .setOnClickListener(R.id.iv_del, v -> deleteItem(position, v))
                    .setOnClickListener(R.id.iv_picture, v -> previewItem(position, v));
        } else {
            ImageLoaderUtils.getInstance().display(mContext, R.mipmap.add_image, (ImageView) holder.getView(R.id.iv_picture));
            holder.setVisible(R.id.iv_del, false)
                    .setOnClickListener(R.id.iv_picture, v -> onAddClicked(position, v));
        }
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 8: 3 items give 4 cells (3 thumbnails and the add cell), while 8
        // items give 8 cells and no add cell. With more than 8 items, only the first 8 are shown.
        if (mDatas.size() < maxCount) {
            return mDatas.size() + 1;
        }
        return maxCount;
    }

    /**
     * Collects getAvailablePath for every item, in list order, so currentIndex lines up with the
     * tapped position. Does nothing on an empty list.
     */
    public final void previewImages(int currentIndex) {
        if (mDatas.size() == 0) {
            return;
        }
        List<String> photoList = new ArrayList<>();
        for (LocalMedia data : mDatas) {
            photoList.add(data.getAvailablePath());
        }
        ContentOpener.openImagePreview(mContext, photoList, null, currentIndex);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns type 0, so thumbnails and the add cell share the item_image
        // layout.
        return 0;
    }
}
