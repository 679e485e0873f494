/*
 * Lists attached video resources, each with a cover loaded through ImageLoaderUtils from its
 * VideoPath and the video name. Tapping the name reports onPlay and the delete icon reports
 * onDelete, both with the row position. A payload bind refreshes only the name text, so the cover
 * is not reloaded.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.VideoPath;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.evaluation.bean.ResourceItem;

public class EvaluationVideoResourcesAdapter extends CommonAdapter<ResourceItem> {

    public OnVideoActionListener listener;

    public EvaluationVideoResourcesAdapter(Context context, List<ResourceItem> datas) {
        super(context, R.layout.item_evaluation_videos, datas);
    }

    @Override
    public void convert(ViewHolder holder, ResourceItem item, int position) {

        ImageView video_icon = holder.getView(R.id.ivThumbnail);
        ImageView video_delete = holder.getView(R.id.btn_delete);
        TextView video_name = holder.getView(R.id.tv_video_name);

        // getVideoPath must be non-null here; a null would throw NullPointerException on the cover
        // lookup.
        VideoPath pathItem = item.getVideoPath();
        ImageLoaderUtils.getInstance().loadImage(mContext,pathItem.getCoverPath(),video_icon);

        video_name.setText(item.getVideoPath().getName());
        // Both callbacks carry the position captured when the row was bound.
        video_name.setOnClickListener((View v) -> notifyPlay(position, v));
        video_delete.setOnClickListener((View v) -> notifyDelete(position, v));

    }

    private void notifyPlay(int position, View v) {
        if (listener != null){
            listener.onPlay(position);
        }
    }

    private void notifyDelete(int position, View v) {
        if (listener != null){
            listener.onDelete(position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Null or empty payloads fall back to a full bind; any payload refreshes only the name.
        if (payloads == null || payloads.size() == 0){
            super.onBindViewHolder(holder, position);
        }else {
            ResourceItem item = getDatas().get(position);
            TextView video_name = holder.getView(R.id.tv_video_name);
            video_name.setText(item.getVideoPath().getName());
        }
    }

    public void setListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    public interface OnVideoActionListener{
        void onDelete(int position);
        void onPlay(int position);
    }
}
