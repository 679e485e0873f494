/*
 * Shows picked media as a grid with an optional trailing add tile, and reports taps on items,
 * delete badges and the add tile to an OnItemActionListener. getItemCount adds one position for
 * the add tile while fewer than maxSelectNum items are held. onBindViewHolder tells the two cases
 * apart by comparing the position with the list size. For each media item it sets the duration
 * badge by type and picks a thumbnail source for Glide, while audio gets a fixed placeholder.
 * convert is empty because all binding happens in onBindViewHolder.
 */
package com.yl.lovestudy.sales.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.yl.lovestudy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class GridImageAdapter extends CommonAdapter<LocalMedia> {

    /**
     * Caps the tiles shown, and so decides when the add tile disappears.
     */
    public int maxSelectNum = 8;
    public OnItemActionListener listener;

    public interface OnItemActionListener {

        /**
         * Position is -1 when the add tile is tapped, otherwise the index in the data list.
         */
        void onItemClick(View v, int position);

        void onDeleteClick(int position);

    }

    public GridImageAdapter(Context mContext, List<LocalMedia> datas) {
        super(mContext, R.layout.item_choose_image, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder mHolder, int position) {
        ImageView imageView = mHolder.getView(R.id.ivPicture);
        ImageView cbDelete = mHolder.getView(R.id.cbDelete);
        TextView tvDuration = mHolder.getView(R.id.tvDuration);

        // Positions at or past the data size can only be the add tile that getItemCount appends.
        if (position < mDatas.size()) {
            LocalMedia media = mDatas.get(position);
            cbDelete.setVisibility(View.VISIBLE);
            // The position is captured at bind time, so the delete callback reports the index the
            // row had when last bound.
            cbDelete.setOnClickListener(v -> handleDeleteClick(position, v));

            String path = media.getAvailablePath();
            Object source = path;
            int chooseModel = media.getChooseModel();

            long duration = media.getDuration();

            // The badge starts out visible only for video; audio is forced visible just below,
            // with its own icon.
            tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (chooseModel == SelectMimeType.ofAudio()) {
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(com.luck.picture.lib.R.drawable.ps_ic_audio, 0, 0, 0);
            } else {
                tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(com.luck.picture.lib.R.drawable.ps_ic_video, 0, 0, 0);
            }
            tvDuration.setText(DateUtils.formatDurationTime(duration));

            // Audio rows stop at a placeholder; other types load through Glide as an RGB_565
            // bitmap at 0.3 of the target size, with a flat colour for placeholder, error and null
            // source.
            if (chooseModel == SelectMimeType.ofAudio()) {
                imageView.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    String videoThumbnail = media.getVideoThumbnailPath();
                    // A remote video thumbnail (non-empty and starting with "http") is preferred;
                    // otherwise a content path that was neither cut nor compressed loads as a Uri,
                    // and any other path as a string.
                    source = TextUtils.isEmpty(videoThumbnail) || !videoThumbnail.startsWith("http") ? (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : source) : videoThumbnail;
                } else {
                    // Images follow the same rule without the thumbnail step, so an edited file
                    // loads by its path string.
                    source = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : source;
                }
                //加载图片
                Glide.with(mHolder.itemView.getContext()).asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(source)
                        .placeholder(R.color.imagesnone)
                        .error(R.color.imagesnone)
                        .fallback(R.color.imagesnone)
                        .centerCrop()
                        .sizeMultiplier(0.3f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);
            }
            mHolder.itemView.setOnClickListener(v -> handleItemClick(mHolder, position, v));
        } else {
            // The add tile has no delete badge or duration, and tapping it reports -1.
            ImageLoaderUtils.getInstance().display(mContext, R.mipmap.add_image, imageView);
            cbDelete.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            mHolder.itemView.setOnClickListener(v -> handleAddClick(mHolder, v));
        }
    }

    @Override
    public void convert(ViewHolder holder, LocalMedia item, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type keeps every position on the same layout, the add tile included.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Example: with the cap at 8, three items give 4 positions, the last being the add tile;
        // eight items give 8 positions and no add tile.
        return mDatas.size() < maxSelectNum ? mDatas.size() + 1 : maxSelectNum;
    }

    /**
     * 点击添加图片
     */
    private void handleAddClick(ViewHolder holder, View v) {
        if (listener != null)
            listener.onItemClick(holder.itemView, -1);
    }

    /**
     * 点击事件
     */
    private void handleItemClick(ViewHolder holder, int position, View v) {
        if (listener != null)
            listener.onItemClick(holder.itemView, position);
    }

    /**
     * 点击事件
     */
    private void handleDeleteClick(int position, View v) {
        if (listener != null)
            listener.onDeleteClick(position);
    }

    public void setOnItemClickListener(OnItemActionListener onItemActionListener) {
        listener = onItemActionListener;
    }

    /**
     * 设置选择最大值
     */
    public void setMaxSelectNum(int maxSelectNum) {
        // Takes effect the next time RecyclerView asks for the item count.
        this.maxSelectNum = maxSelectNum;
    }

}
