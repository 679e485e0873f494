/*
 * Shows Video items as covers with one selected item, choosing the cover source from the item's
 * type. convert does the full bind and wires the row click. A tap goes through changeBg, whose
 * payload notices come back into the three-argument onBindViewHolder and flip only the cover's
 * selected state. mSelectPosition is the state both paths read.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VideoAdapter extends CommonAdapter<Video> {

    /**
     * Highlighted index; 0 highlights the first item before any tap.
     */
    private int mSelectPosition=0;

    public VideoAdapter(Context context, List<Video> datas) {
        super(context, R.layout.item_observe_evaluation_video, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payload rebinds skip convert, so covers are not reloaded when the selection moves.
        if (payloads != null && payloads.size() != 0) {
            ImageView container = (ImageView) holder.getView(R.id.iv_repository);
            if (position == mSelectPosition) {
                container.setSelected(true);
            }else {
                container.setSelected(false);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder,final Video mData, int position) {
        ImageView container = (ImageView) holder.getView(R.id.iv_repository);
        // Types other than 1, 2 and 3 load no cover here.
        int type = mData.getType();
        if (type == 1) {//获取网络视频
            holder.setVisible(R.id.iv_videoTag, true);
            ImageManager.getInstance().loadImage(mContext, mData.getSnapshotUrl(), container);
        }
        //获取服务器视频
        else if (type == 2) {
            holder.setVisible(R.id.iv_videoTag, false);
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + mData.getPic_url(), container);
        }
        else if (type == 3) {//听桂市
            holder.setVisible(R.id.iv_videoTag, false);
            // Type 3 shows a bundled image resource instead of a URL, with no video tag.
            ImageManager.getInstance().loadImage(mContext, Integer.valueOf(R.mipmap.tingguishi), container);
        }
        if (position == mSelectPosition){
            container.setSelected(true);
        }else {
            container.setSelected(false);
        }
        // A tap moves the selection only when an item click listener is set; e.g. from 0 to 2,
        // changeBg stores 2 and notifies items 2 and 0 before the listener runs.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                changeBg(position);
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    private void changeBg(int position) {
        int oldSelectPosition = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(mSelectPosition, "changeBg");
        if (oldSelectPosition != -1) {
            notifyItemChanged(oldSelectPosition, "changeBg");
        }
    }
}
