/*
 * Shows Video items with a cover, a video tag, one highlighted item and a delete icon. convert
 * does the full bind and wires the clicks. A tap moves the highlight through changeBg, whose
 * payload notices come back into the three-argument onBindViewHolder and flip only the selected
 * state. Delete taps go to the VideoDeleteCall set by the owner.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PersonalVideoAdapter extends CommonAdapter<Video> {


    public PersonalVideoAdapter(Context context, List<Video> datas) {
        super(context, R.layout.item_observe_personal_evaluation_video, datas);
    }
    /**
     * Until this is set, taps on the delete icon do nothing.
     */
    private VideoDeleteCall videoDeleteCall;
    /**
     * Index of the highlighted item; 0 highlights the first item before any tap.
     */
    private int mSelectPosition=0;

    public void setVideoDeleteCall(VideoDeleteCall videoDeleteCall) {
        this.videoDeleteCall = videoDeleteCall;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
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
    protected void convert(ViewHolder holder, final Video mData, int position) {
        ImageView container = (ImageView) holder.getView(R.id.iv_repository);
        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
        // An empty pic_url marks a video: its snapshot URL is loaded with the tag shown; otherwise
        // pic_url is a server path joined to the base URL.
        if (TextUtils.isEmpty(mData.getPic_url())) {
            holder.setVisible(R.id.iv_videoTag, true);
            ImageManager.getInstance().loadImage(mContext, mData.getSnapshotUrl(), container);
        } else {
            holder.setVisible(R.id.iv_videoTag, false);
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + mData.getPic_url(), container);
        }
        if (position == mSelectPosition){
            container.setSelected(true);
        }else {
            container.setSelected(false);
        }
        // Selection moves only when an item click listener is set; e.g. with item 0 highlighted, a
        // tap on item 3 stores 3 and notifies items 3 and 0.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                changeBg(position);
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });

        iv_delete.setOnClickListener(v -> {
            if (videoDeleteCall!=null)
                videoDeleteCall.onMediaDeleteCall(mData.getVid(),mData.getCustomData(), position);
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

    public  interface VideoDeleteCall{
        void onMediaDeleteCall(String vid,String json, int position);
    }

}
